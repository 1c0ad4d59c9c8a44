/*
 * Activity base that owns one presenter. initViews creates it once through createPresenter and
 * attaches this activity as its view, loadData starts it, and onDestroy destroys it before the
 * base teardown. Each resume also saves the current time in preferences.
 */
package booty.butt.workout.female.fitness.base;

import booty.butt.workout.female.fitness.util.PrefsHelper;

abstract public class BaseMvpActivity<P extends MvpContract.PresenterContract, V extends MvpContract.ViewContract>
        extends BaseActivity {

    public P presenter;

    @Override
    protected void initViews() {

        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            // Unchecked cast, so the subclass must implement V.
            presenter.attachView((V) BaseMvpActivity.this);
        }
    }

    @Override
    protected void onDestroy() {

        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // Expects initViews, which runs first in onCreate, to have received a non-null presenter
        // from createPresenter.
        presenter.start();
    }

    protected abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();

        // Stored as epoch milliseconds under EVERY_TIME_APP_TIME on every resume.
        PrefsHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
    }

}
