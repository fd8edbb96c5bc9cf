// Stand-in for AnyLayer's DialogLayer (com.github.goweii:AnyLayer), which is not served: lays the content
// view, centred over a dimmed background, on the activity's decor view; a tap outside the content or the
// back key dismisses it.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {

    private final Activity activity;
    private View content;

    public DialogLayer(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) throw new IllegalArgumentException("DialogLayer needs an Activity context");
        this.activity = (Activity) context;
    }

    public DialogLayer contentView(View view) {
        this.content = view;
        return this;
    }

    @Override
    protected ViewGroup onGetParent() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Override
    protected View onCreateView() {
        // No enter or exit animation is made, unlike AnyLayer's DialogLayer, which animates
        // background and content by default.
        FrameLayout background = new FrameLayout(activity);
        background.setBackgroundColor(0x99000000);
        background.setOnClickListener(v -> dismiss());
        background.setFocusableInTouchMode(true);
        background.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        if (content != null) {
            ViewGroup.LayoutParams own = content.getLayoutParams();
            int width = own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Taps on the content stay with it and do not reach the background.
            content.setClickable(true);
            background.addView(content, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        }
        return background;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        View background = (View) (content != null ? content.getParent() : null);
        if (background != null) background.requestFocus();
    }
}
