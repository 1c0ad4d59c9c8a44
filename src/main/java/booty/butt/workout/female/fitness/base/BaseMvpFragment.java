/*
 * Fragment base with the same presenter lifecycle as BaseMvpActivity: the presenter is created
 * once in initViews and attached to this fragment, started in loadData when present, and destroyed
 * in onDestroy. Because initViews runs on each view creation, a rebuilt view attaches the existing
 * presenter again instead of creating another one.
 */
package booty.butt.workout.female.fitness.base;

abstract public class BaseMvpFragment<P extends MvpContract.PresenterContract, V extends MvpContract.ViewContract>
        extends BaseFragment {

    public P presenter;

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView((V) BaseMvpFragment.this);
        }
    }

    @Override
    protected void loadData() {
        if (presenter != null)
            presenter.start();
    }

    @Override
    public void onDestroy() {

        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected abstract P createPresenter();

}
