/*
 * Checks for a software update by subscribing directly to an RxJava observable instead of going
 * through the activity's requestAPI. The request runs on the io scheduler and results are
 * delivered on the Android main thread. Each non-null SoftwareUpdate emitted goes to the view
 * through onUpdateSuccess. A null item or a stream error both become onUpdateError, with no
 * message.
 */
package com.syvitro.smartlist.remote.model.softwaveupdate;

import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ISoftwaveUpdateImp extends BasePresenter<ISoftwaveUpdate.ISoftWaveView> implements ISoftwaveUpdate.ISoftWavePresenter, ISyrevioConstants {

    public ISoftwaveUpdateImp(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCheckUpdate() {
        Observable<SoftwareUpdate> softwareUpdateObject = SyrevioNetUtils.getSoftwareUpdateObjectSm2();

        // When getSoftwareUpdateObjectSm2 returns null, no request is made and the view gets no
        // callback at all.
        if (softwareUpdateObject != null) {
            softwareUpdateObject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SoftwareUpdate>() {
                        // The Disposable is not kept, so the subscription cannot be cancelled from
                        // this presenter once started.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // getView() is used without a null check in every callback, so a view must
                        // still be attached when the result arrives on the main thread.
                        @Override
                        public void onNext(SoftwareUpdate softwareUpdate) {
                            if (softwareUpdate != null) {
                                getView().onUpdateSuccess(softwareUpdate);
                            } else {
                                getView().onUpdateError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().onUpdateError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
