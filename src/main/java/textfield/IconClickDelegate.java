/*
 * Callback whose single method runs the end icon's action when the icon is tapped.
 */
package textfield;

/**
 * The end icon of a text field; ActionClickListener hands it the icon's click.
 */
public interface IconClickDelegate {
    void handleIconClick();
}
