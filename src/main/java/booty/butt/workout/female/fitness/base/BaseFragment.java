/*
 * Base fragment that registers with EventBus while attached and inflates the subclass layout. Each
 * time its view is created, it binds views and runs initViews, initListeners and loadData in that
 * order. It also offers the same 200 ms click debounce as BaseActivity, with its own timestamp.
 */
package booty.butt.workout.female.fitness.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Set to the runtime subclass's simple name in onCreate.
     */
    protected String tag;
    private boolean debounceEnabled = true; // debounce click flag
    private long lastClickTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getLayoutId() != 0) {
            // Inflated without a parent, so the container's layout params are not applied to the
            // root. A layout id of 0 falls back to the default, which returns no view, and
            // onViewCreated and the hooks then never run.
            return inflater.inflate(getLayoutId(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        tag = getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // This runs on every view creation, so the hooks run again when the view is rebuilt, for
        // example after the fragment returns from the back stack.
        ButterKnife.bind(BaseFragment.this, view);

        this.initViews();
        this.initListeners();
        this.loadData();

    }

    @Override
    public void onAttach(Context context) {

        // Registered before super.onAttach and paired with the unregister in onDetach.
        EventBus.register(BaseFragment.this);

        super.onAttach(context);
    }

    @Override
    public void onDetach() {

        // Pairs with the register in onAttach.
        EventBus.unregister(BaseFragment.this);

        super.onDetach();
    }

    @Override
    public void onPause() {

        super.onPause();

        AppsFlyerTracker.getInstance();
        getClass().getSimpleName();

    }

    @Override
    public void onResume() {

        super.onResume();
        AppsFlyerTracker.getInstance();
        getClass().getSimpleName();
    }


    /**
     * Same rule as BaseActivity.isFastClick: true only for a gap of 0 to 199 ms since this
     * fragment's previous call.
     */
    public final synchronized boolean isFastClick() {

        if (debounceEnabled) {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastClickTime;
            lastClickTime = now;
            return timeDiff >= 0 && timeDiff < 200;
        } else {
            return false;
        }
    }

    /**
     * Initialize view
     */
    protected abstract void initViews();

    /**
     * Initialize listener
     */
    protected abstract void initListeners();

    /**
     * Get layout resource file id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Load data
     */
    protected abstract void loadData();

}
