/*
 * Declares the channel detail contract: the presenter requests one page of a channel by its ID,
 * and the view receives the DetailChannel or an error message.
 */
package com.syvitro.smartlist.remote.model.channel;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.DetailChannel;

public interface IChannel {

    interface IChannelPresenter {

        void getChannelDetail(String channelID, int page);

    }

    interface IChannelView extends BaseView {
        void onSuccess(DetailChannel detailChannel);
        void onError(String msg);
    }
}
