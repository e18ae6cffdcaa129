/*
 * Plays a video from a URL inside a PlayerView and passes track, playback-state and error events
 * to a PlayerListener. Each setup call builds a new ExoPlayer, picks a DASH, SmoothStreaming, HLS
 * or progressive source from the URI, prepares it and starts playback at once. All sources share
 * one static HTTP data source factory. Video renderers use a codec selector that drops decoders
 * whose names contain "omx.sprd". setPlayerListener must be called before either setup method,
 * because the event callbacks call the listener directly.
 */
package com.syvitro.smartlist.remote.widget.view.exo_player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.syvitro.smartlist.remote.listener.PlayerListener;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HNExoplayer extends PlayerView {

    public static final String TAG = "HNExoplayer";

    /**
     * Null before setup and after release(); replay, pause, play and switchTrack do nothing while
     * it is null.
     */
    protected ExoPlayer player;

    /**
     * Created on first use by getHttpDataSourceFactory and then shared by every instance and every
     * source type.
     */
    public static DataSource.Factory httpDataSourceFactory;

    DefaultMediaSourceFactory dataSourceFactory;

    PlayerListener listener;

    /**
     * Only the setVideoInSongPath listener assigns this; switchTrack reads it, so switching has no
     * effect until the first onTracksChanged has arrived.
     */
    private Tracks mtracks;

    /**
     * Behaves like DefaultRenderersFactory, except that video renderers get the filtering codec
     * selector in place of the one they are handed; other renderers are built as usual.
     */
    private static class SafeDefaultRenderersFactory extends DefaultRenderersFactory {
        SafeDefaultRenderersFactory(Context context) {
            super(context);
        }

        @Override
        protected void buildVideoRenderers(
                Context context,
                @ExtensionRendererMode int extensionRendererMode,
                MediaCodecSelector mediaCodecSelector,
                boolean enableDecoderFallback,
                Handler eventHandler,
                VideoRendererEventListener eventListener,
                long allowedVideoJoiningTimeMs,
                ArrayList<Renderer> out) {
            // Passes every argument through unchanged except the selector, so decoder fallback and
            // the joining time still come from the builder's settings.
            super.buildVideoRenderers(context, extensionRendererMode, SPRD_FILTERING_CODEC_SELECTOR,
                    enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out);
        }
    }

    public HNExoplayer(Context context) {
        super(context);
    }

    public HNExoplayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setVideoPath(String link) {
        // Releasing first keeps a second call from leaving the previous player running alongside
        // the new one.
        if (player != null) release();
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dataSourceFactory = new DefaultMediaSourceFactory(getContext());
        ExoPlayer.Builder build = new ExoPlayer.Builder(getContext()).setMediaSourceFactory(dataSourceFactory);
        setRenderersFactory(build, false);
        player = build.build();
        // Throws IllegalStateException for any inferred type other than the four handled; by then
        // the new player has already been built.
        MediaSource mediaSource = buildMediaSource(Uri.parse(link));
        player.setMediaSource(mediaSource);
        player.prepare();
        // With play-when-ready set, playback begins as soon as preparation has buffered enough,
        // with no separate play() call.
        player.setPlayWhenReady(true);
        setPlayer(player);
        hideController();
        Log.e("TAG", "link: " + link);
        player.addListener(new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                Log.d("TAG", "onTrackChange: " + tracks.getGroups());
                listener.onTracksChanged(tracks);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.d("TAG", "onIsPlayingChanged: " + isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Log.e("TAG", "onPlaybackStateChanged: " + state);
                listener.onPlaybackStateChanged(state);
                // Releasing on end means replay() and play() become no-ops afterwards, and a new
                // setVideoPath call is needed to play again.
                if (state == Player.STATE_ENDED) {
                    release();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                DBLog.e("TAG", "onErrorVideo:" + error.getMessage());
                listener.onPlayerError(error);
                // An error releases the player, so the listener is notified before player turns
                // null.
                release();
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                Log.e("TAG", "onPlaybackStateChanged: " + error);
                // Releases whatever value arrives here, including null.
                release();
            }
        });
    }

    /**
     * Pins the view to the top-end corner at widthPx wide, with height set by content. It keeps
     * the player after the end and after onPlayerError, so replay() can still restart it.
     */
    public void setVideoInSongPath(String link, int widthPx) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        this.setLayoutParams(params);
        dataSourceFactory = new DefaultMediaSourceFactory(getContext());
        ExoPlayer.Builder build = new ExoPlayer.Builder(getContext()).setMediaSourceFactory(dataSourceFactory);
        setRenderersFactory(build, false);
        player = build.build();
        MediaSource mediaSource = buildMediaSource(Uri.parse(link));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
        setPlayer(player);
        hideController();
        Log.e("TAG", "link: " + link);
        player.addListener(new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                Log.d("TAG", "onTrackChange: " + tracks.getGroups());
                // Saved so that switchTrack can pick groups from the latest track list.
                mtracks = tracks;
                listener.onTracksChanged(tracks);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.d("TAG", "onIsPlayingChanged: " + isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Log.e("TAG", "onPlaybackStateChanged: " + state);
                listener.onPlaybackStateChanged(state);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                DBLog.e("TAG", "onErrorVideo:" + error.getMessage());
                listener.onPlayerError(error);
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                Log.e("TAG", "onPlaybackStateChanged: " + error);
                // In this path, this callback is the only one that releases the player.
                release();
            }
        });
    }

    public void seekTo(){
    }

    /**
     * The null check makes repeated calls harmless; setting the field to null is what turns the
     * control methods into no-ops.
     */
    public void release() {
        if (player != null) {
            Log.e("TAG", "release YoutubePlayer: ");
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Sets up rendering by building a new renderers factory with {@link #buildRenderersFactory}.
     */
    @SuppressWarnings("unchecked")
    public void setRenderersFactory(ExoPlayer.Builder builder, boolean preferExtensionDecoders) {
        // Must run before build(); setVideoPath and setVideoInSongPath both call it between
        // creating and building the builder.
        builder.setRenderersFactory(buildRenderersFactory(getContext(), preferExtensionDecoders));
    }

    public static RenderersFactory buildRenderersFactory(Context context,
                                                         boolean preferExtensionDecoders) {
        // Extension mode ON lets extension renderers be used alongside the platform ones. Decoder
        // fallback lets the player try the next decoder in the selector's list if one fails to
        // initialise. The application context is used so the factory does not hold this view's
        // context.
        return new SafeDefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                .setEnableDecoderFallback(true);
    }

    @SuppressWarnings("unchecked")
    public static boolean useExtensionRenderers() {
        return true;
    }


    /**
     * Synchronized so that concurrent first calls create only one factory. The first call also
     * installs a process-wide default CookieHandler that accepts cookies only from the original
     * server.
     */
    public static synchronized DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Inferred from the URI's extension or scheme: for example ".m3u8" gives HLS, ".mpd" gives
        // DASH, and a plain ".mp4" gives TYPE_OTHER, which is played as a progressive stream.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource
                        .Factory(new DefaultDashChunkSource.Factory(getHttpDataSourceFactory()),
                        getHttpDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource
                        .Factory(
                        new DefaultSsChunkSource.Factory(getHttpDataSourceFactory()),
                        getHttpDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
            {
                return new HlsMediaSource
                        .Factory(getHttpDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            }
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource
                        .Factory(getHttpDataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    public void replay() {
        if (player != null) {
            // Seeks to the start before playing, so a player left in STATE_ENDED in the
            // setVideoInSongPath mode plays again from the beginning.
            player.seekTo(0);
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void switchTrack(boolean isVideo) {
        if (player == null) return;
        if (isVideo) {
            // Both branches need more than two groups, even though this one reads index 1. With
            // three groups, true overrides with track 0 of group 1 and false with track 0 of group
            // 2; with two or fewer, nothing changes.
            if (mtracks != null && mtracks.getGroups().size() > 2) {
                Tracks.Group trackGroup = mtracks.getGroups().get(1);
                TrackGroup mediaTrack = trackGroup.getMediaTrackGroup();
                TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(mediaTrack, 0);
                // setOverrideForType replaces any earlier override for the same track type, so
                // repeated switches do not pile up.
                TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(trackSelectionOverride)
                        .build();
                player.setTrackSelectionParameters(trackSelectionParameters);
            }
        } else {
            if (mtracks != null && mtracks.getGroups().size() > 2) {
                Tracks.Group trackGroup = mtracks.getGroups().get(2);
                TrackGroup mediaTrack = trackGroup.getMediaTrackGroup();
                TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(mediaTrack, 0);
                TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(trackSelectionOverride)
                        .build();
                player.setTrackSelectionParameters(trackSelectionParameters);
            }
        }
    }

    /**
     * Must be set before setVideoPath or setVideoInSongPath, since their callbacks call the
     * listener without a null check.
     */
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Filters the platform decoder list for each MIME type; query failures from MediaCodecUtil
     * pass on to the caller. The name is lower-cased with Locale.ROOT, so the match ignores case
     * and does not depend on the device locale. A decoder with a null name is kept. Example: if
     * the list holds one decoder whose name contains "omx.sprd" and one that does not, only the
     * second is returned. If every decoder matches, the full list is returned, so a decoder can
     * still be found.
     */
    private static final MediaCodecSelector SPRD_FILTERING_CODEC_SELECTOR =
            (mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
                List<MediaCodecInfo> decoderInfos =
                        MediaCodecUtil.getDecoderInfos(
                                mimeType, requiresSecureDecoder, requiresTunnelingDecoder);

                List<MediaCodecInfo> filteredInfos = new ArrayList<>();
                for (MediaCodecInfo mediaCodecInfo : decoderInfos) {
                    if (mediaCodecInfo.name == null
                            // Disable decoders that are known to be unstable.
                            || !mediaCodecInfo.name
                            .toLowerCase(Locale.ROOT)
                            .contains("omx.sprd")){
                        filteredInfos.add(mediaCodecInfo);
                    }
                }
                // Use filtered list if it is not empty. Otherwise fallback to full list.
                return filteredInfos.isEmpty() ? decoderInfos : filteredInfos;
            };

}
