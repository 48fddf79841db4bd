// Stand-in for the share-intent builder of androidx.core.app (under the shortened class and method
// names core/ShareHelper calls): builds an ACTION_SEND intent and starts a chooser with it.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public class m_2 {

    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private CharSequence chooserTitle;

    private m_2(Activity activity) {
        this.activity = activity;
    }

    /** from(activity) */
    public static m_2 c(Activity activity) {
        return new m_2(activity);
    }

    /** setChooserTitle(resId) */
    public m_2 e(int resId) {
        chooserTitle = activity.getText(resId);
        return this;
    }

    /** setSubject(subject) */
    public m_2 g(String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return this;
    }

    /** setText(text) */
    public m_2 h(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** setType(type) */
    public m_2 i(String type) {
        intent.setType(type);
        return this;
    }

    /** startChooser() */
    public void j() {
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
