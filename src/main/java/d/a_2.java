/*
 * An abstract class with a nested margin layout-params type that carries a gravity, plus a
 * one-method callback interface. Its methods either have defaults (false, null or an empty body)
 * or are abstract for subclasses to supply.
 */
package d;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

public abstract class a_2 {
   /**
    * Adds a gravity value, a, to the margin parameters; it is Gravity.NO_GRAVITY unless a
    * constructor sets it.
    */
   public static class a_3 extends ViewGroup.MarginLayoutParams {
    public int a = Gravity.NO_GRAVITY;
      
      public a_3() {
         // Wraps content in both directions and places it at the start edge, centred vertically.
         super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         this.a = Gravity.START | Gravity.CENTER_VERTICAL;
      }

      public a_3(Context context, AttributeSet attrs) {
         super(context, attrs);
         // Reads android:layout_gravity through the ActionBarLayout styleable, defaulting to
         // NO_GRAVITY, and recycles the TypedArray after the read.
         TypedArray array = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ActionBarLayout);
         this.a = array.getInt(androidx.appcompat.R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
         array.recycle();
      }

      public a_3(ViewGroup.LayoutParams source) {
         // A plain source has no gravity to copy, so a stays NO_GRAVITY.
         super(source);
      }

      public a_3(a_3 source) {
         // Copies the margins and the gravity.
         super(source);
         this.a = source.a;
      }
   }

   public interface b_2 {
      void a();
   }

   public void i() {
   }

   public boolean a() {
      return false;
   }

   public abstract boolean b();

   public boolean g() {
      return false;
   }

   public abstract void f();

   public abstract void c(boolean enabled);

   public abstract int d();

   public abstract Context e();

   public androidx.appcompat.view.ActionMode p(androidx.appcompat.view.ActionMode.Callback callback) {
      return null;
   }

   public abstract void h();

   public abstract boolean j(int keyCode, KeyEvent event);

   public boolean k(KeyEvent event) {
      return false;
   }

   public boolean l() {
      return false;
   }

   public abstract void m(boolean enabled);

   public abstract void n(boolean enabled);

   public abstract void o(CharSequence text);
}
