/*
 * Placeholder view that inflates the layout from getLayout into itself, keeps its image and title
 * children, and fills them from the EmptyView styled attributes when it is built with attributes.
 * Later calls to setEmptyImage or setEmptyType change the image and the title.
 */
package booty.butt.workout.female.fitness.base.recyclerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

public class EmptyView extends FrameLayout {
    private ImageView emptyImage;
    private TextView  emptyTitle;
    private OnEmptyListener listener;

    /**
     * Skips init, so no layout is inflated and the image and title fields stay null.
     */
    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every type in setEmptyType ends up with this id, so each call passes 0 to setEmptyImage.
     */
    private int getNoBodyImgResId() {
        return 0;
    }

    public int getLayout() {
        return R.layout.layout_empty;
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true the inflated root becomes a child of this view, so the
        // findViewById calls below can reach its image and title.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        this.emptyImage = (ImageView) findViewById(R.id.iv_empty_image);
        this.emptyTitle = (TextView) findViewById(R.id.iv_empty_title);
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // index 0: title text, index 1: image
        CharSequence emptyTitle = attr.getText(0);
        if (emptyTitle != null) {
            this.emptyTitle.setText(emptyTitle);
        }
        Drawable emptyImage = attr.getDrawable(1);
        if (emptyImage != null) {
            this.emptyImage.setImageDrawable(emptyImage);
        }
        // A TypedArray is pooled by the framework and must be recycled once its values are read.
        attr.recycle();
    }

    public void setEmptyImage(int imageRes) {
        // Decoding a large image can run out of memory; that error is caught and ignored, so the
        // call just returns with no signal to the caller.
        try {
            this.emptyImage.setImageResource(imageRes);
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * Any type, including 0, sets the image from getNoBodyImgResId and sets the title to empty
     * text.
     */
    public void setEmptyType(int type) {
        int imageRes = getNoBodyImgResId();
        switch (type) {
            case 0:
                imageRes = getNoBodyImgResId();
                break;
        }
        setEmptyImage(imageRes);
        this.emptyTitle.setText("");
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; setOnEmptyListener only stores an instance in the listener field.
     */
    public interface OnEmptyListener {
    }
}
