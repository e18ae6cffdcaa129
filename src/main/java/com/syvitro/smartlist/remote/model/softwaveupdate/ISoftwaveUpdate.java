/*
 * Declares the software update check: the presenter starts a check, and the view receives the
 * SoftwareUpdate that was found or a bare error signal.
 */
package com.syvitro.smartlist.remote.model.softwaveupdate;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;

public interface ISoftwaveUpdate {
    interface ISoftWaveView extends BaseView {
        void onUpdateSuccess(SoftwareUpdate softwareUpdate);

        void onUpdateError();

    }

    interface ISoftWavePresenter {
        void onCheckUpdate();
    }
}
