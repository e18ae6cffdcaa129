/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): a video
 * search on the site's results page, and its further pages through the search API. Only videos are
 * read from the results.
 */
package org.schabi.newpipe.extractor.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.API_URL;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.YOUTUBE_URL;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.getTextFromObject;
import static org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper.obj;

public class SearchInfo {
    private final List<InfoItem> relatedItems;
    private final Page nextPage;

    private SearchInfo(InfoItemsPage<InfoItem> page) {
        this.relatedItems = page.getItems();
        this.nextPage = page.getNextPage();
    }

    /**
     * Takes the search text alone and always searches the video site, while the library's getInfo
     * takes a streaming service and a search query handler. It throws only IOException, not the
     * library's ExtractionException.
     */
    public static SearchInfo getInfo(String searchString) throws IOException {
        String url = YOUTUBE_URL + "/results?search_query=" + URLEncoder.encode(searchString, "UTF-8")
                + YoutubeParsingHelper.localeParams();
        JsonObject data = YoutubeParsingHelper.getInitialData(url);
        return new SearchInfo(readSections(obj(data, "contents", "sectionListRenderer").getAsJsonArray("contents")));
    }

    /**
     * Takes only the page, while the library's getMoreItems also takes the service and the search
     * query handler.
     */
    public static InfoItemsPage<InfoItem> getMoreItems(Page page) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("continuation", page.getId());
        JsonObject data = YoutubeParsingHelper.postApi(page.getUrl(), body);
        JsonArray sections = new JsonArray();
        for (JsonElement command : data.getAsJsonArray("onResponseReceivedCommands")) {
            JsonObject append = obj(command.getAsJsonObject(), "appendContinuationItemsAction");
            if (append != null) {
                sections.addAll(append.getAsJsonArray("continuationItems"));
            }
        }
        return readSections(sections);
    }

    private static InfoItemsPage<InfoItem> readSections(JsonArray sections) {
        List<InfoItem> items = new ArrayList<>();
        Page next = null;
        for (JsonElement e : sections) {
            JsonObject section = e.getAsJsonObject();
            JsonObject itemSection = obj(section, "itemSectionRenderer");
            JsonObject command = obj(section, "continuationItemRenderer", "continuationEndpoint", "continuationCommand");
            if (itemSection != null) {
                for (JsonElement item : itemSection.getAsJsonArray("contents")) {
                    JsonObject video = obj(item.getAsJsonObject(), "videoRenderer");
                    if (video != null) {
                        items.add(toItem(video));
                    }
                }
            } else if (command != null) {
                next = new Page(API_URL + "search?prettyPrint=false", command.get("token").getAsString());
            }
        }
        return new InfoItemsPage<>(items, next);
    }

    private static StreamInfoItem toItem(JsonObject video) {
        List<Image> thumbnails = new ArrayList<>();
        for (JsonElement t : obj(video, "thumbnail").getAsJsonArray("thumbnails")) {
            thumbnails.add(new Image(t.getAsJsonObject().get("url").getAsString()));
        }
        String length = getTextFromObject(obj(video, "lengthText"));
        long duration = -1;
        if (length != null) {
            duration = 0;
            for (String part : length.split(":")) {
                duration = duration * 60 + Long.parseLong(part.trim());
            }
        }
        return new StreamInfoItem(getTextFromObject(obj(video, "title")),
                YOUTUBE_URL + "/watch?v=" + video.get("videoId").getAsString(), thumbnails,
                getTextFromObject(obj(video, "ownerText")), getTextFromObject(obj(video, "publishedTimeText")), duration);
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }

    /** Null when there are no more results. */
    public Page getNextPage() {
        return nextPage;
    }
}
