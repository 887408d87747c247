package cydemex.com.communications.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.Session;
import com.cydemex.model.Action;

import org.apache.commons.lang3.StringUtils;

import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import cydemex.com.communications.CommListActivity;
import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.R;
import cydemex.com.communications.adapters.CommunicationsAdapter;
import cydemex.com.communications.clicks.CommunicationNavigator;
import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * Lists the communications of one channel, taken from the session extras cache and narrowed by an
 * optional search query. The channel must be set, through setChannel or the activity intent,
 * before loadCommunications can show anything.
 */
public class CommunicationsUI extends Fragment {

    private String searchQuery = null;
    private Channel channel = null;

    private RecyclerView list;
    private SwipeRefreshLayout refreshLayout;

    /**
     * This is a working copy of the cached list for the current channel and is rebuilt on every
     * load. Removing filtered-out items from it leaves the cached list object untouched.
     */
    private List<Communication> communications = new ArrayList<>();

    /**
     * Flips on every horizontal scroll event. Only every other event in a direction moves the list
     * with a smooth scroll; the events in between go to the default handler and re-arm the flag.
     */
    private boolean scrollGuard = true;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int current = 0;
            // A positive dx moves to the last visible index, and a negative dx to the one before it.
            // On a left scroll where the last visible index is 0, the target is -1 and nothing moves.
            // Vertical-only events (dx 0) change nothing.
            if (dx > 0) {
                //right
                if (scrollGuard) {
                    scrollGuard = false;
                    current = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (current >= 0) {
                        list.smoothScrollToPosition(current);
                    }
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollGuard = true;
                }
            } else if (dx < 0) {
                //left
                if (scrollGuard) {
                    scrollGuard = false;
                    current = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                  .findLastVisibleItemPosition() - 1;
                    if (current >= 0) {
                        list.smoothScrollToPosition(current);
                    }
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollGuard = true;
                }
            }
            System.out.println(dx + " - " + dy);
        }
    };


    private void setupLayoutManager() {
        // List type 2 gets a horizontal linear layout. Every other type gets the staggered setup,
        // with 1 for every column argument and the current item count, so this must run after
        // communications is filled.
        if (channel.getListType() != 2) {
            AppUtils.setStaggeredColumns(
                getActivity(), list, communications.size(), 1, 1, 1, 1);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
            list.setLayoutManager(layoutManager);
        }
    }

    /**
     * Rebuilds the list from the cache for the current channel. A PARAM_DETAIL extra on the
     * activity intent replaces any channel set earlier. With no channel nothing is shown and the
     * refresh indicator is left as it was. Any exception, including addAll on a missing cache
     * entry, ends in a toast with the global error text plus the exception message.
     */
    public void loadCommunications() {
        try {
            //get params
            if (getActivity().getIntent().getSerializableExtra(
                getString(R.string.PARAM_DETAIL)) != null) {
                setChannel((Channel)
                               getActivity().getIntent().getSerializableExtra(
                                   getString(R.string.PARAM_DETAIL)));
            }

            SessionApi api = new SessionApi();
            api.getSession(getContext());

            if (channel != null) {
                //Setup with horizontal
                if (channel.getListType() == 2) {
                    //avoid registering the scroll listener twice
                    list.removeOnScrollListener(scrollListener);
                    list.addOnScrollListener(scrollListener);
                }

                // Cleared first so repeated loads, for example after a new search query, do not
                // append the same items again.
                communications.clear();

                //load cached items
                communications.addAll((List<Communication>)
                                          SessionApi.getExtras().get(channel.getName()));


                //apply search
                if (!StringUtils.isBlank(searchQuery)) {
                    // The query is lowercased and split on runs of non-word characters, e.g.
                    // "pay-slip march" gives "pay", "slip", "march". A leading separator gives an
                    // empty first part: " pay" gives "" and "pay". An item stays only if
                    // AppUtils.containsAll accepts its lowercased search string with these parts.
                    CharSequence query = searchQuery.toLowerCase();
                    //split on spaces and special chars
                    String parts[] = query.toString().split("\\W+");

                    // i steps back after each removal because the next item shifts into the freed
                    // index. Without that, the item after every removed one would go unchecked.
                    for (int i = 0; i < communications.size(); i++) {
                        if (!AppUtils.containsAll(
                            communications.get(i).getSearchString().toLowerCase(), parts)) {
                            communications.remove(i);
                            i--;
                        }
                    }
                }

                // The adapter gets the filtered list, so adapter positions match indices in
                // communications. Its Action passes a view holder as the first parameter to
                // deleteItem.
                list.setAdapter(new CommunicationsAdapter(
                    getActivity(), communications, this.channel, list,
                    SessionApi.cardMargin,
                    this.channel.getIconScale(),
                    this.channel.getListType(),
                    new Action() {
                        @Override public void run(Object... params) throws Exception {
                            deleteItem((RecyclerView.ViewHolder) params[0]);
                        }
                    }
                ));

                // setupLayoutManager runs last because the staggered setup takes the final item
                // count.
                refreshLayout.setRefreshing(false);
                list.getAdapter().notifyDataSetChanged();
                setupLayoutManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showToast(
                getActivity(),
                TranslationDAO.getInstance().getTextByCode(
                    getActivity().getString(R.string.global_error)) + e.getMessage());
        }
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Views are found first, then the list is loaded, which sets the channel, and only then is swipe
     * dismissal or long press chosen from the session config and that channel.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comunications_ui, container, false);

        list = rootView.findViewById(R.id.root);

        refreshLayout =
                            rootView.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh only clears the indicator here; it never reloads.
        refreshLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshLayout.setRefreshing(false);
                }
            }
        );

        // Needs list and refreshLayout assigned above.
        loadCommunications();

        try {
            SessionApi api = new SessionApi();
            Session session = api.getSession(getContext());
            // channel was set by loadCommunications above, from setChannel or the activity intent.
            // Dismissal needs allowDismiss and a list type other than 2.
            // Only rightward swipes count, and onMove returning false refuses dragging.
            if (session.getConfig().isAllowDismiss() && channel != null
                && channel.getListType() != 2) {
                ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                    new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                        @Override
                        public boolean onMove(RecyclerView recyclerView,
                                                      RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                            return false;
                        }
                        @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                            deleteItem(viewHolder);
                        }
                    };
                ItemTouchHelper itemTouchHelper =
                    new ItemTouchHelper(simpleItemTouchCallback);
                itemTouchHelper.attachToRecyclerView(list);
            } else {
                // Used when dismissal is off, the channel is unset or the list type is 2. A long
                // press ignores the item at the last visible index and removes that item from both
                // this list and the cached list. An exception here shows the global error toast.
                list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            int pos = ((LinearLayoutManager)
                                           list.getLayoutManager()).
                                          findLastVisibleItemPosition();
                            Communication comm = communications.get(pos);
                            (new CommunicationsService()).ignoreCommunication(
                                getContext(), comm, null, null);
                            //remove from cache
                            List<Communication> cachedComms = (List<Communication>)
                                                                  SessionApi.getExtras()
                                                                      .get(channel.getName());
                            cachedComms.remove(communications.remove(pos));

                            list.getAdapter().notifyDataSetChanged();

                            // An emptied channel sets reloadChannels so the grid screen rebuilds its
                            // content on its next refreshContent. The activity is closed only when
                            // it is a CommListActivity.
                            if (communications.size() == 0) {
                                SessionApi.reloadChannels = true;
                                if (getActivity() instanceof CommListActivity) {
                                    getActivity().onBackPressed();
                                }
                            }
                        } catch (Exception e) {
                            DialogUtils.showToast(getContext(), TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                        }
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * Open communication automatically, if there is only one communication
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs 500 after creation and sees the list as loadCommunications left it. Any
                    // exception in this delayed step is only logged.
                    if (communications != null && communications.size() == 1) {
                        CommunicationsAdapter.CommunicationViewHolder holder = (CommunicationsAdapter.CommunicationViewHolder)
                                                                                   list.findViewHolderForAdapterPosition(0);
                        CommunicationNavigator.show(
                            getContext(), communications.get(0), channel, holder.readIcon, holder.unreadIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500l);

        return rootView;
    }

    /**
     * Deletes the communication at the holder's adapter position. Items with a null id are refused with
     * a toast. Confirming ignores the item through CommunicationsService and removes it from this
     * list and from the channel's cached list. Cancelling only refreshes the adapter.
     */
    private void deleteItem(final RecyclerView.ViewHolder holder) {
        if (communications.get(holder.getAdapterPosition()).getId() == null) {
            DialogUtils.showToast(
                getContext(),
                TranslationDAO.getInstance().getTextByCode(
                    getString(R.string.comm_can_not_be_delete)));
            list.getAdapter().notifyDataSetChanged();
        } else {
            DialogUtils.showConfirmDialog(
                getContext(),
                getResources().getString(R.string.delete_comm),
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(R.string.questions_delete_comm)),
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(R.string.yes)),
                new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        try {
                            (new CommunicationsService()).ignoreCommunication(
                                getContext(),
                                communications.get(holder.getAdapterPosition()),
                                null,
                                null);

                            //remove from cache
                            List<Communication> cachedComms = (List<Communication>)
                                                                  SessionApi.getExtras()
                                                                      .get(channel.getName());
                            cachedComms.remove(communications.remove(holder.getAdapterPosition()));

                            list.getAdapter().notifyDataSetChanged();

                            if (communications.size() == 0) {
                                SessionApi.reloadChannels = true;
                                if (getActivity() instanceof CommListActivity) {
                                    getActivity().onBackPressed();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        list.getAdapter().notifyDataSetChanged();
                    }
                }
            );
        }
    }

    public void setChannel(Channel channel) {this.channel = channel;}
}
