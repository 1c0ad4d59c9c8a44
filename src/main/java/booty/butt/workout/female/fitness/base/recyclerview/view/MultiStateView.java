/*
 * Shows one of four child views (content, error, empty or loading) and hides the rest, keyed by
 * the int in viewState. The three state views are inflated at construction from layout ids in the
 * styled attributes. The content view is the first other child added, caught by the overridden
 * addView and addViewInLayout methods. onAttachedToWindow requires a content view and applies the
 * current state, and setViewState switches state later. setView hides the other views and either
 * shows the target at once or passes the previous view to animateSwitch for a fade.
 */
package booty.butt.workout.female.fitness.base.recyclerview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;

public class MultiStateView extends FrameLayout {
    /**
     * When true, state switches fade through animateSwitch; init reads it from attribute index 4,
     * and setAnimateLayoutChanges can change it later.
     */
    private boolean animateLayoutChanges;
    private LayoutInflater inflater;
    /**
     * The first child that is none of the three state views; it stays null until such a child is
     * added.
     */
    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    /**
     * The current state; -1 and any value outside 0 to 3 select the content view in setView and
     * stateView.
     */
    private int viewState;

    public MultiStateView(Context context) {
        // Chains to the two-argument constructor with null attributes, so init still runs.
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These starting values are overwritten by init from the styled attributes.
        this.animateLayoutChanges = false;
        this.viewState = -1;
        init(attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.animateLayoutChanges = false;
        this.viewState = -1;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        this.inflater = LayoutInflater.from(getContext());
        // Indices 0, 1 and 2 hold the loading, empty and error layout ids, 3 holds the starting
        // state and 4 the animation flag; a missing id reads as -1 and is skipped.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int loadingViewResId = a.getResourceId(0, -1);
        // Each state view is stored in its field before addView runs, so the overridden addView
        // sees it as a state view and does not take it for content. Inflating with attachToRoot
        // false builds layout params for this parent, and those params are passed on to addView.
        if (loadingViewResId >= 0) {
            this.loadingView = this.inflater.inflate(loadingViewResId, this, false);
            addView(this.loadingView, this.loadingView.getLayoutParams());
        }
        int emptyViewResId = a.getResourceId(1, -1);
        if (emptyViewResId >= 0) {
            this.emptyView = this.inflater.inflate(emptyViewResId, this, false);
            addView(this.emptyView, this.emptyView.getLayoutParams());
        }
        int errorViewResId = a.getResourceId(2, -1);
        if (errorViewResId >= 0) {
            this.errorView = this.inflater.inflate(errorViewResId, this, false);
            addView(this.errorView, this.errorView.getLayoutParams());
        }
        // Example: attribute state 2 gives viewState 2, the empty view, while 7 falls to the
        // default branch and becomes -1, which shows content.
        int state = a.getInt(3, 0);
        this.animateLayoutChanges = a.getBoolean(4, false);
        // 0 content, 1 error, 2 empty, 3 loading
        switch (state) {
            case 0:
                this.viewState = 0;
                break;
            case 1:
                this.viewState = 1;
                break;
            case 2:
                this.viewState = 2;
                break;
            case 3:
                this.viewState = 3;
                break;
            default:
                this.viewState = -1;
                break;
        }
        // A TypedArray is pooled by the framework and must be recycled once its values are read.
        a.recycle();
    }

    /**
     * True when no content is set yet, or the view is already the content view, and it is none of
     * the three state views. Example: adding A and then B makes A the content view; B is still
     * added as a child, but state changes never show or hide it.
     */
    private boolean isContentView(View view) {
        return (this.contentView == null || this.contentView == view) && view != this.loadingView && view != this.errorView && view != this.emptyView;
    }

    /**
     * Hides the non-target views that exist, then shows the target either directly or by fading. A
     * missing target throws a NullPointerException naming it, before any visibility has changed.
     * previousViewState names the outgoing view for the fade.
     */
    private void setView(int previousViewState) {
        switch (this.viewState) {
            case 1:
                if (this.errorView == null) {
                    throw new NullPointerException("Error View");
                }
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.GONE);
                }
                if (this.contentView != null) {
                    this.contentView.setVisibility(View.GONE);
                }
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.GONE);
                }
                // The previous view was just hidden above; animateSwitch makes it visible again to
                // fade it out and then shows the target.
                if (this.animateLayoutChanges) {
                    animateSwitch(getViewForState(previousViewState));
                    return;
                } else {
                    this.errorView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                if (this.emptyView == null) {
                    throw new NullPointerException("Empty View");
                }
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.GONE);
                }
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.GONE);
                }
                if (this.contentView != null) {
                    this.contentView.setVisibility(View.GONE);
                }
                if (this.animateLayoutChanges) {
                    animateSwitch(getViewForState(previousViewState));
                    return;
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                if (this.loadingView == null) {
                    throw new NullPointerException("Loading View");
                }
                if (this.contentView != null) {
                    this.contentView.setVisibility(View.GONE);
                }
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.GONE);
                }
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.GONE);
                }
                if (this.animateLayoutChanges) {
                    animateSwitch(getViewForState(previousViewState));
                    return;
                } else {
                    this.loadingView.setVisibility(View.VISIBLE);
                    return;
                }
            // Covers state 0, -1 and every other unlisted value.
            default:
                if (this.contentView == null) {
                    throw new NullPointerException("Content View");
                }
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.GONE);
                }
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.GONE);
                }
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.GONE);
                }
                if (this.animateLayoutChanges) {
                    animateSwitch(getViewForState(previousViewState));
                    return;
                } else {
                    this.contentView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    /**
     * A null outgoing view, as when called from onAttachedToWindow with -1, shows the target at
     * once without fading. Otherwise, while this view is shown, the old view fades out over 250 ms
     * and the target fades in over 250 ms, 500 ms in all.
     */
    private void animateSwitch(@Nullable View view) {
        if (view == null) {
            stateView().setVisibility(View.VISIBLE);
        } else if (isShown()) {
            // Made visible again because setView hid it just before this call; its alpha then runs
            // from 1 to 0.
            view.setVisibility(View.VISIBLE);
            ObjectAnimator viewOut = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f}).setDuration(250);
            viewOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    // stateView is read when the fade-out ends, so if the state changed in the
                    // meantime, the newest state's view is the one faded in.
                    view.setVisibility(View.GONE);
                    stateView().setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(stateView(), "alpha", new float[]{0f, 1f}).setDuration(250).start();
                }
            });
            viewOut.start();
        } else {
            // The view is not on screen, so the outgoing view stays hidden and only the fade-in
            // runs.
            stateView().setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(stateView(), "alpha", new float[]{0f, 1f}).setDuration(250).start();
        }
    }

    /**
     * The view shown for the current state; -1 and other unlisted states show content, as in
     * setView.
     */
    private View stateView() {
        View view = getViewForState(this.viewState);
        return view != null ? view : this.contentView;
    }

    /**
     * Maps a state number to its view; returns null for unlisted numbers and for a listed state
     * whose view was never defined.
     */
    @Nullable
    public final View getViewForState(int state) {
        switch (state) {
            case 0:
                return this.contentView;
            case 1:
                return this.errorView;
            case 2:
                return this.emptyView;
            case 3:
                return this.loadingView;
            default:
                return null;
        }
    }

    /**
     * Every addView overload records the first eligible child as content before adding it, so the
     * content view is found whichever overload attaches the child.
     */
    @Override
    public void addView(View child) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        super.addView(child, params);
    }

    /**
     * addViewInLayout does not pass through addView, so it records content too.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        if (isContentView(child)) {
            this.contentView = child;
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Returns the stored number as it was set, including -1 or any unlisted value passed to
     * setViewState.
     */
    public int getViewState() {
        return this.viewState;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked here rather than in init because children declared inside this view in XML are
        // added after the constructor has run.
        if (this.contentView == null) {
            throw new IllegalArgumentException("Content view is not defined");
        }
        // State -1 maps to no view, so when animation is on, animateSwitch shows the current
        // state's view at once without a fade; this runs on every attach.
        setView(-1);
    }

    /**
     * Affects only switches made after this call.
     */
    public void setAnimateLayoutChanges(boolean animate) {
        this.animateLayoutChanges = animate;
    }

    /**
     * Equal states return early, so repeating a state neither hides views again nor restarts a
     * fade. The new state is stored before setView so that stateView reads it. Example: going from
     * 3 to 0 with animation on, the loading view fades out and then the content view fades in.
     */
    public void setViewState(int state) {
        if (state != this.viewState) {
            int previousState = this.viewState;
            this.viewState = state;
            setView(previousState);
        }
    }
}
