/*
 * Sends activation requests for a device through the hosting activity's requestAPI and reports the
 * outcome to the attached view. Each call signs one of its inputs with an MD5 hash of that input
 * plus a fixed suffix. On success it stores the server's boolean result in CachedUtils as the
 * active flag and then notifies the view. On error it only passes the message to the view.
 */
package com.syvitro.smartlist.remote.model.active;

import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.ResultObject;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;

public class IActivePresenterImp extends BasePresenter<IActive.IActiveView> implements IActive.IActivePresenter, ISyrevioConstants {

    public IActivePresenterImp(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void checkActive(String deviceId) {
        // The signature is the MD5 of the device ID joined to the fixed suffix, and the device ID
        // is sent alongside it.
        Observable observable = SyrevioNetUtils.checkActive(deviceId, StringUtils.getMD5(deviceId + "_SIGN_SALT_PLACEHOLDER"));
        activity.requestAPI(observable, new ResponseListener<ResultObject>() {
            @Override
            public void onSuccess(ResultObject result) {

                // The active flag is cached only while a view is attached, so a result that
                // arrives after the view is gone leaves the cache unchanged.
                if (getView() != null) {
                    CachedUtils.setActive(result.isData());
                    getView().onCheckActiveSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null)
                    getView().onCheckActiveError(msg);
            }
        });
    }

    @Override
    public void active(String deviceId, String key) {
        // Here the signature hashes the key rather than the device ID, unlike checkActive.
        Observable observable = SyrevioNetUtils.active(deviceId, key, StringUtils.getMD5(key + "_SIGN_SALT_PLACEHOLDER"));
        activity.requestAPI(observable, new ResponseListener<ResultObject>() {
            @Override
            public void onSuccess(ResultObject result) {
                if (getView() != null) {
                    CachedUtils.setActive(result.isData());
                    getView().onActiveSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null)
                    getView().onActiveError(msg);
            }
        });
    }

}
