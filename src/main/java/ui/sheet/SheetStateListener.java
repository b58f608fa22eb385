package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public final class SheetStateListener implements ViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateListener(BottomSheetBehavior paramBottomSheetBehavior, int paramState) {
        this.behavior = paramBottomSheetBehavior;
        this.state = paramState;
    }

    /**
     * Reports the action as handled on every call, whatever state was passed.
     */
    @Override
    public final boolean perform(View paramView) {
        behavior.setState(state);
        return true;
    }
}
