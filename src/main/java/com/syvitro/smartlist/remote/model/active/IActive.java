/*
 * Declares the activation contract: the presenter checks or performs activation for a device, and
 * the view gets a success or error callback for each of the two calls.
 */
package com.syvitro.smartlist.remote.model.active;

import com.syvitro.smartlist.remote.base.BaseView;

public interface IActive {

    interface IActivePresenter {

        void active(String deviceId, String key);

        void checkActive(String deviceId);
    }

    interface IActiveView extends BaseView {

        void onCheckActiveSuccess();

        void onCheckActiveError(String msg);

        void onActiveSuccess();

        void onActiveError(String msg);
    }
}
