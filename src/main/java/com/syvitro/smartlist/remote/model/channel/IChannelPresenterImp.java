/*
 * Fetches one page of a channel's details through the activity's requestAPI. It then hands the
 * DetailChannel, or the error message, straight to the attached view.
 */
package com.syvitro.smartlist.remote.model.channel;

import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.DetailChannel;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import io.reactivex.Observable;

public class IChannelPresenterImp extends BasePresenter<IChannel.IChannelView> implements IChannel.IChannelPresenter {


    public IChannelPresenterImp(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void getChannelDetail(String channelID,int page) {
        Observable channelDetail = SyrevioNetUtils.getChannelDetail(channelID,page);
        activity.requestAPI(channelDetail, new ResponseListener<DetailChannel>() {
            @Override
            public void onSuccess(DetailChannel result) {
                // The result is forwarded unchanged, and getView() is called without a null check,
                // so a view must still be attached when the response arrives.
                getView().onSuccess(result);
            }

            @Override
            public void onError(String msg) {
                // Errors are logged through DBLog before the view is told, so each failure leaves
                // a trace even if the view ignores it.
                DBLog.d("TAG", "channelDetail  + onError: " + msg);
                getView().onError(msg);
            }
        });
    }
}
