/*
 * Builds the dialog as soon as the builder is made and applies each option to it at once, whereas
 * AndroidX's Builder holds options until create or show.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX's AlertDialog and its Builder under their minified names. */
public class b_2 extends AlertDialog implements y_2 {
    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        private final b_2 dialog;

        public a_2(Context context) {
            dialog = new b_2(context);
        }

        public a_2 l(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public a_2 g(int messageId) {
            dialog.setMessage(dialog.getContext().getText(messageId));
            return this;
        }

        public a_2 d(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public a_2 h(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(textId), listener);
            return this;
        }

        public a_2 j(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
            return this;
        }

        public b_2 n() {
            dialog.show();
            return dialog;
        }
    }
}
