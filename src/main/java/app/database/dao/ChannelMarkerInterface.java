/*
 * Declares the coroutine-style query contract for live channels, each query scoped by a connection
 * id and a local profile id. Each method takes a Kotlin Continuation and returns Object, the
 * compiled form of a suspend function, so the value is either the result or the suspension marker.
 * Every method but replaceChannelsInTransaction takes a hideAdult flag, and many also take a
 * search string, a sort type or a showArchive flag.
 */
package app.database.dao;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Live channels (LiveChannelModel) with the per-profile user data, as LiveChannelDao implements it.
 */
public interface ChannelMarkerInterface {
    /**
     * The only method with no connection or profile scope; it takes just the raw channel list.
     */
    Object replaceChannelsInTransaction(List channels, Continuation $completion);
    /**
     * limit and offset page through the results; for example, limit 50 with offset 100 asks for
     * the third page of 50.
     */
    Object getChannelsPagedSorted(long connectionId, long localprofileId, String search, int limit, int offset, boolean hideAdult, String sortType, boolean showArchive, Continuation $completion);
    Object getChannelsByCategoryFiltered(long connectionId, long localprofileId, String search, String categoryId, int limit, int offset, boolean hideAdult, String sortType, boolean showArchive, Continuation $completion);
    Object getChannelsByCategorySorted(long connectionId, long localProfileId, String search, String categoryId, String sortType, boolean hideAdult, Continuation $completion);
    Object getChannelsByCategoryEpg(long connectionId, long localProfileId, String search, String categoryId, String sortType, boolean hideAdult, Continuation $completion);
    Object getChannelsByCategoryWithEpg(long connectionId, long localProfileId, String search, String categoryId, String sortType, boolean hideAdult, Continuation $completion);
    /**
     * recentLimit comes first here, unlike the methods whose first parameter is connectionId.
     */
    Object getRecentChannels(int recentLimit, long connectionId, long localProfileId, boolean hideAdult, Continuation $completion);
    Object getFavouriteChannelsSorted(long connectionId, long localProfileId, String search, String sortType, boolean hideAdult, Continuation $completion);
    Object getFavouriteChannelsByName(long connectionId, long localProfileId, String query, String sortType, boolean hideAdult, Continuation $completion);
    Object getArchivedChannelsByCategory(long connectionId, long localProfileId, String search, String categoryId, boolean hideAdult, String sortType, boolean showArchive, Continuation $completion);
    Object getChannelByStreamId(long connectionId, long localProfileId, String streamId, boolean hideAdult, Continuation $completion);
    Object countChannelsByCategory(long connectionId, long localProfileId, String search, String categoryId, boolean hideAdult, boolean showArchive, Continuation $completion);
    Object countFavouriteChannels(long connectionId, long localProfileId, String search, boolean hideAdult, boolean showArchive, Continuation $completion);
    Object getChannelsByNameLimited(long connectionId, long localProfileId, String search, boolean hideAdult, String sortType, boolean showArchive, int limit, Continuation $completion);
    /**
     * archivevale is a separate boolean passed alongside hideAdult and limit; it is not the
     * showArchive flag that other methods take.
     */
    Object getRecentArchivedChannels(long connectionId, long localProfileId, boolean archivevale, boolean hideAdult, int limit, Continuation $completion);
    Object countArchivedChannelsByName(long connectionId, long localProfileId, String search, boolean hideAdult, boolean showArchive, Continuation $completion);
    Object getFavouriteArchivedChannels(long connectionId, long localProfileId, String search, String sortType, boolean hideAdult, boolean showArchive, Continuation $completion);
}
