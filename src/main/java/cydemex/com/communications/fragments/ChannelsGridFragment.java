/*
 * Shows the user's communication channels in one of two modes: a summary mode (expanded true) with
 * tips, greeting, background image and resume cards, and an alternative mode with a news slider
 * and round, frame or linear category cards. onCreateView must run first, because it finds the
 * views every other method uses, picks the starting mode and sets the static
 * SessionApi.reloadChannels flag and the inherited initialized flag. loadContent builds the
 * adapter around a fresh empty list. loadChannels fills that list in a service callback through
 * addChannel, then updateLayout sets the columns and stops the refresh indicator. Kept items are
 * cached in SessionApi.getExtras under the channel name for CommunicationsUI, and a tapped channel
 * opens CommListActivity.
 */
package cydemex.com.communications.fragments;

import app.util.number.NumberChecker;
import org.apache.commons.lang3.StringUtils;
import common.data.core.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.Session;
import com.cydemex.mobile.dto.Slider;
import com.cydemex.mobile.dto.Tip;
import com.cydemex.model.Action;

import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import app.category.cards.CategoryFrameCardAdapter;
import app.category.cards.CategoryLinearCardAdapter;
import app.category.cards.CategoryResumeCardAdapter;
import app.category.cards.CategoryRoundCardAdapter;
import common.core.ui.fragments.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import cydemex.com.communications.CommListActivity;
import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.R;
import cydemex.com.communications.model.ChannelCommunications;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.ItemModel;

public class ChannelsGridFragment extends BaseFragment {

    /**
     * Names of the channels kept by addChannel in the latest load; its size is the length passed
     * to updateLayout, so two kept channels with the same name count once.
     */
    Set<String> channelNames = new HashSet();

    /**
     * View references are assigned only in onCreateView, so every method that touches them needs
     * onCreateView to have run.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView list;
    private SliderLayout newsSlider;
    private FloatingActionButton fab;

    /**
     * onChannelClicked opens the channel detail only while this is false; onCreateView resets it
     * to false.
     */
    private boolean clickable = false;
    private View rootView = null;
    /**
     * The floating button flips this, and onCreateView sets it false when the session config
     * disables the welcome page.
     */
    private boolean expanded = true; //if is false the alternative view is rendered

    /**
     * Used in the alternative mode and whenever a load returns at least one kept channel, so tips
     * only show over an empty summary.
     */
    private void hideTips() {
        rootView.findViewById(R.id.txtTipTitle).setVisibility(View.GONE);
        rootView.findViewById(R.id.txtTipSubTitle).setVisibility(View.GONE);
    }

    /**
     * The list null check skips calls made before onCreateView, and initialized skips calls before
     * the views are wired.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initialized && list != null) {
            refreshContent();
        }
    }

    /**
     * reloadChannels works as a reload flag: when set, the content is rebuilt and the flag cleared;
     * otherwise only the current adapter is refreshed. onCreateView, a tap in expanded mode
     * and CommunicationsUI emptying a channel all set it.
     */
    private void refreshContent() {
        if (SessionApi.reloadChannels) {
            loadContent();
            SessionApi.reloadChannels = false;
        } else {
            // Only redraws the adapter set by an earlier loadContent, so the data stays as last
            // loaded.
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Summary mode shows the greeting with the more icon on the button; the alternative mode hides
     * it and shows the revert icon.
     */
    private void updateGreeting() {
        if (!expanded) {
            rootView.findViewById(R.id.txtGreeting).setVisibility(View.GONE);
            fab.setImageResource(android.R.drawable.ic_menu_revert);
        } else {
            rootView.findViewById(R.id.txtGreeting).setVisibility(View.VISIBLE);
            fab.setImageResource(android.R.drawable.ic_menu_more);
        }
    }

    /**
     * In summary mode the tip is fetched through CommunicationsService and applied in its
     * callback, which looks the tip views up from rootView at that time.
     */
    private void loadTip() throws UnsupportedEncodingException {
        if (expanded) {
            CommunicationsService service = new CommunicationsService();
            service.loadTips(getContext(), new Action() {
                @Override public void run(Object... objects) throws Exception {
                    TextView txtTipTitle = rootView
                                                          .findViewById(
                                                              R.id.txtTipTitle);
                    TextView txtTipSubTitle = rootView
                                                             .findViewById(
                                                                 R.id
                                                                     .txtTipSubTitle);
                    // The callback's first argument is the tip; a null tip hides both views rather
                    // than leaving older text on screen.
                    Tip tip = (Tip) objects[0];
                    if (tip != null) {
                        txtTipTitle.setText(tip.getTitle());
                        txtTipSubTitle.setText(tip.getSubtitle());
                        txtTipSubTitle.setVisibility(View.VISIBLE);
                        txtTipTitle.setVisibility(View.VISIBLE);
                    } else {
                        txtTipSubTitle.setVisibility(View.GONE);
                        txtTipTitle.setVisibility(View.GONE);
                    }
                }
            }, null);
        } else {
            hideTips();
        }
    }

    /**
     * Rebuilds the screen for the current mode. The adapter is given channelList while it is still
     * empty, and loadChannels fills that same list in its callback before updateLayout. Any
     * exception clears the refresh indicator and shows the generic error toast without the
     * exception message.
     */
    @Override
    public void loadContent() {
        try {

            // Steps run in this order: tip, indicator on, greeting and button icon, then adapter,
            // then channel loading; the indicator stays on until updateLayout or the catch block
            // turns it off.
            loadTip();

            refreshLayout.setRefreshing(true);

            updateGreeting();

            String userJsonStr = JsonUtils.toJson(
                (new SessionApi()).getSession(getActivity()).getUser());
            // A new list on every call, so channels from an earlier load never mix with this one;
            // the adapter and the loadChannels callback share this same instance.
            final List<ChannelCommunications> channelList = new ArrayList<>();
            SessionApi api = new SessionApi();
            AppConfig config = api.getSession(getContext()).getConfig();

            if (!expanded) {
                //load home news
                newsSlider.removeAllSliders();
                // One centre-crop option object is shared by every slide added in the callback.
                final RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                CommunicationsService commService = new CommunicationsService();
                // The callback receives the slide list as its first argument and adds one text
                // slide per entry.
                commService.loadHomeNews(getActivity(), new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        // An empty news list hides the slider. A tapped slide opens its URL in an
                        // ACTION_VIEW intent only when the URL is not blank.
                        List<Slider> lista = (List<Slider>) params[0];
                        if (lista.size() == 0) {
                            newsSlider.setVisibility(View.GONE);
                        } else {
                            newsSlider.setVisibility(View.VISIBLE);
                            for (final Slider slider : lista) {
                                TextSliderView sliderCustom =
                                    new TextSliderView(getActivity());
                                sliderCustom.description(slider.getDescription());
                                sliderCustom.image(slider.getImage());
                                sliderCustom.setRequestOption(requestOptions);
                                sliderCustom.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                    @Override
                                    public void onSliderClick(BaseSliderView bs) {
                                        if (!StringUtils.isBlank(slider.getUrl())) {
                                            Intent intent =
                                                new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                    slider.getUrl()));
                                            ChannelsGridFragment.this.startActivity(intent);
                                        }
                                    }
                                });
                                //add your extra information
                                Bundle bundle = new Bundle();
                                // The bundle is attached first and then read back through
                                // getBundle to store the description under "extra".
                                sliderCustom.bundle(bundle);
                                sliderCustom.getBundle().putString("extra", slider.getDescription());
                                newsSlider.addSlider(sliderCustom);
                            }
                        }
                    }
                });

                // These slider settings replace the 3000 ms duration set in onCreateView with 7000
                // ms for the news slides.
                newsSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                newsSlider.setCustomAnimation(new DescriptionAnimation());
                newsSlider.setDuration(7000);

                // Container type 3 picks round cards, 2 frame cards and any other value linear
                // cards. Navigation type 3 passes 1 in place of SessionApi.cardMargin to the
                // round and frame adapters.
                if (config.getContainerType() == 3) {
                    list.setAdapter(new CategoryRoundCardAdapter(
                        getContext(),
                        list,
                        channelList,
                        new Action() {
                            @Override public void run(Object... params) throws Exception {
                                // Each card adapter's action passes itself as params[0] and the
                                // tapped view holder as params[1], which onChannelClicked uses to
                                // find the channel in getItems.
                                onChannelClicked(params,
                                                    ((CategoryRoundCardAdapter) params[0]).
                                                        getItems());
                            }
                        }, config.getContainerType(),
                        config.getNavType() == 3 ?
                            1 : SessionApi.cardMargin, config.getHomeIconScale(),
                        config.getHomeFontColor(), config.getHomeFontOrientation(),
                        config.getNavType(), expanded));
                } else if (config.getContainerType() == 2) {
                    list.setAdapter(new CategoryFrameCardAdapter(
                        getContext(),
                        list,
                        channelList,
                        new Action() {
                            @Override public void run(Object... params) throws Exception {
                                onChannelClicked(params,
                                                    ((CategoryFrameCardAdapter) params[0]).
                                                        getItems());
                            }
                        }, config.getContainerType(),
                        config.getNavType() == 3 ?
                            1 : SessionApi.cardMargin, config.getHomeIconScale(),
                        config.getHomeFontColor(), config.getHomeFontOrientation(),
                        config.getNavType(), expanded));
                } else {
                    // The linear adapter always gets SessionApi.cardMargin, even for navigation
                    // type 3, and takes the margin before the container type, unlike the other two
                    // adapters.
                    list.setAdapter(new CategoryLinearCardAdapter(
                        getContext(), list, channelList,
                        new Action() {
                            @Override public void run(Object... params) throws Exception {
                                onChannelClicked(params,
                                                    ((CategoryLinearCardAdapter) params[0]).
                                                        getItems());
                            }
                        },
                        SessionApi.cardMargin, config.getContainerType(), config.getHomeIconScale(),
                        config.getHomeFontColor(),
                        config.getHomeFontOrientation(), expanded
                    ));
                }
                // The background image belongs to summary mode only, so it is hidden here and
                // shown again in the else branch.
                rootView.findViewById(R.id.img).setVisibility(View.GONE);
            } else {
                // Summary mode uses the resume card adapter, which takes a second action for
                // drawing each channel's latest messages.
                newsSlider.setVisibility(View.GONE);
                rootView.findViewById(R.id.img).setVisibility(View.VISIBLE);
                list.setAdapter(new CategoryResumeCardAdapter(
                        getContext(),
                        list,
                        channelList,
                        new Action() {
                            @Override public void run(Object... params) throws Exception {
                                onChannelClicked(params,
                                                    ((CategoryResumeCardAdapter) params[0]).
                                                        getItems());
                            }
                        }, new Action() {
                    // params[0] is the container to draw into and params[1] the list of latest
                    // messages for that card.
                    @Override public void run(Object... params) throws Exception {
                        //show the latest messages in the layout
                        ViewGroup groupLayout = ((ViewGroup) params[0]);
                        // Clearing first keeps a rebound or recycled card from stacking rows from
                        // an earlier bind.
                        groupLayout.removeAllViews();

                        List<Communication> lastMessages = (List<Communication>) params[1];

                        // Each message adds one bold white title row to the container.
                        for (Communication communication : lastMessages) {
                            TextView txtTitle = new TextView(
                                ChannelsGridFragment.this.getActivity());
                            txtTitle.setTextColor(Color.WHITE);
                            txtTitle.setText(communication.getTitle());

                            TextView txtSubTitle = new TextView(
                                ChannelsGridFragment.this.getActivity());
                            txtSubTitle.setTextColor(Color.WHITE);
                            txtSubTitle.setText(communication.getSubtitle());

                            txtTitle.setTypeface(null, Typeface.BOLD);
                            txtSubTitle.setTypeface(null, Typeface.ITALIC);

                            groupLayout.addView(txtTitle);
                        }
                    }
                }));
            }
            // Called after the adapter is set, so the callback fills the very list the adapter
            // shows before updateLayout notifies it.
            loadChannels(userJsonStr, channelList);
        } catch (Exception e) {
            // The toast uses only the translated generic error text, and the indicator is cleared
            // so the pull-to-refresh spinner does not stay on.
            refreshLayout.setRefreshing(false);
            DialogUtils.showToast(
                getActivity(),
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(common.core.res.R.string.global_error)));
        }
    }

    /**
     * Refreshes when expanded or visible to the user, then loads a random background. nextInt(21)
     * gives an index from 0 to 20; for session id 23 it is 0 to 2 from the "metro/" folder. Load
     * failures are only logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        // After onCreateView sets reloadChannels, the first resume takes the full loadContent path
        // inside refreshContent.
        if (expanded || getUserVisibleHint()) {
            refreshContent();
        }

        try {
            int max = 21;
            ImageView imgBg = rootView.findViewById(R.id.img);
            String folder = "";
            // For session id 23, nextInt(3) can give 2, which builds the path "metro/2.jpg" under
            // the bg folder; other sessions pick from 0.jpg to 20.jpg at the root.
            if (SessionApi.getSessionId() == 23l) {
                max = 3;
                folder = "metro/";
            }
            // Picasso fetches the image and puts it into imgBg when it arrives, so the background
            // can change on every resume.
            Picasso.with(getActivity()).load(
                "https://assets.example/images/bg/" + folder +
                    (new Random()).nextInt(max) + ".jpg").into(imgBg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_channels_grid_ui, container, false);

        fab = rootView.findViewById(R.id.fab);

        newsSlider = rootView.findViewById(R.id.home_slider);

        clickable = false;

        list = rootView.findViewById(R.id.root);

        refreshLayout =
                            rootView.findViewById(R.id.swipeRefresh);
        // A pull before initialized is set only stops the spinner, since loadContent needs the
        // views and mode set up below.
        refreshLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (initialized) {
                        loadContent();
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        );

        // The slider starts hidden; only the alternative mode's loadContent shows it, and only
        // when news exists.
        newsSlider.setDuration(3000);
        newsSlider.setCustomAnimation(new DescriptionAnimation());

        newsSlider.setVisibility(View.GONE);

        /** Set the welcome greeting */
        Calendar c = Calendar.getInstance();
        // Hours 0 to 11 pick the morning text, 12 to 18 the afternoon text, and 19 to 23 the night
        // text; for example, 18:30 gives afternoon and 19:00 gives night.
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);

        final TextView greeting = rootView.findViewById(R.id.txtGreeting);
        if (hourOfDay < 12) {
            greeting.setText(
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(R.string.good_morning)));
        } else if (hourOfDay < 19) {
            greeting.setText(
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(R.string.good_afternoon)));
        } else {
            greeting.setText(
                TranslationDAO.getInstance().getTextByCode(
                    getResources().getString(R.string.good_night)));
        }


        try {
            SessionApi api = new SessionApi();
            final Session session = api.getSession(getContext());

            // Only the first word of the user's name is appended, followed by "!", so a name "A B"
            // adds "A!" after the greeting.
            if (session.getConfig().isShowWelcomePage()) {
                if (greeting != null && !StringUtils.isEmpty(session.getUser().getName())) {
                    greeting.setText(
                        greeting.getText() + StringUtils.substringBefore(session.getUser().getName(), " ") +
                            "!");
                } else {
                    //if the name is not available yet, try again later
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!StringUtils.isEmpty(session.getUser().getName())) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            greeting.setText(
                                                greeting.getText() +
                                                    StringUtils.substringBefore(session.getUser().getName(),
                                                                       " ") + "!");
                                        }
                                    });
                                }
                            }catch (Exception e){

                            }
                        }
                    }, 3000l);
                }
            } else {
                // Without the welcome page the screen stays in the alternative mode, and hiding
                // the button keeps the user from switching to summary.
                expanded = false;
                fab.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Forces the next refreshContent to do a full loadContent rather than only notifying an
        // adapter that does not exist yet.
        SessionApi.reloadChannels = true;
        initialized = true;

        // Each tap switches mode and rebuilds the screen through loadContent right away, so the
        // reload flag plays no part here.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                expanded = !expanded;
                loadContent();
            }
        });

        return rootView;
    }

    /**
     * The channel is taken from the adapter items at the holder's adapter position. In expanded mode a
     * tap also sets reloadChannels, so the summary reloads when this screen refreshes again. The result
     * request code is 0.
     */
    private void onChannelClicked(Object[] params, List<? extends ItemModel> items) {
        // getAdapterPosition gives the holder's current index in the adapter items, which is the
        // same channel list that loadChannels filled.
        ChannelCommunications channel = (ChannelCommunications)
                                            items.get(
                                                ((RecyclerView.ViewHolder) params[1]).getAdapterPosition());
        if (!clickable) {
            Intent intent = new Intent(getContext(), CommListActivity.class);
            intent.putExtra(
                getContext().getString(R.string.PARAM_DETAIL),
                channel.getChannel());
            ((Activity) getContext()).startActivityForResult(intent, 0);
        }
        if(expanded){
            //reload list to clean again
            SessionApi.reloadChannels = true;
        }
    }

    /**
     * userJsonStr is not passed to the service in this method; the callback's first argument is
     * the full channel list, which is filtered into channelList here.
     */
    private void loadChannels(String userJsonStr,
                              final List<ChannelCommunications> channelList)
        throws UnsupportedEncodingException {
        CommunicationsService service = new CommunicationsService();
        service.loadChannelCommunications(getContext(), new Action() {
            @Override
            public void run(Object... params) throws Exception {
                List<ChannelCommunications> loadedChannels = (List<ChannelCommunications>)
                                                                params[0];
                // channelNames is a field reused across loads, so it is cleared here while
                // channelList is already new for each load.
                channelNames.clear();

                for (ChannelCommunications channel : loadedChannels) {
                    addChannel(channel, channelList);
                }

                if (channelList.size() > 0) {
                    hideTips();
                }

                // The count of distinct kept names, not channelList.size(), sets the layout
                // length.
                updateLayout(channelNames.size(), channelList);
            }
        }, null);
    }

    /**
     * In the alternative mode every channel is kept. In expanded mode a channel is kept only when
     * its alternative count is non-null and is numeric. Then read items are removed,
     * and the channel date becomes the earliest of its own date and the dates of the unread items.
     * For example, with no channel date and unread items dated day 5 and day 3, it becomes day 3.
     * The kept list replaces any earlier cache entry with the same channel name.
     */
    private void addChannel(ChannelCommunications channel,
                            List<ChannelCommunications> channelList) {
        if (!expanded ||
                (channel.getAlternativeCount() != null &&
                     NumberChecker.isNumeric(channel.getAlternativeCount()))) {
            //remove read items and keep the oldest pending date
            for (int i = 0; i < channel.getDataList().size(); i++) {
                // Only in summary mode are read items dropped and the channel date moved; in the
                // alternative mode the loop leaves the data unchanged.
                Communication communication = channel.getDataList()
                                                                  .get(i);
                if (expanded && communication.isReaded()) {
                    channel.getDataList().remove(i);
                    // Stepping back after a removal makes the item that shifted into index i be
                    // checked; with read items at 0 and 1, i goes back to -1, then to 0, which
                    // holds the former item 1.
                    i--;
                } else if (expanded && (channel.getDate() == null ||
                                            communication.getDate().before(
                                                channel.getDate()))) {
                    channel.setDate(communication.getDate());
                }
            }

            channelList.add(channel);
            channelNames.add(channel.getChannel().getName());

            //keep extras
            SessionApi.getExtras().put(channel.getChannel().getName(), channel.getDataList());
        }
    }

    private void updateLayout(int length,
                              List<ChannelCommunications> channelList) {
        // The callback changed channelList in place, so the adapter must be told before the
        // columns are set.
        list.getAdapter().notifyDataSetChanged();

        try {
            SessionApi api = new SessionApi();
            Session session = api.getSession(getContext());
            int navType = session.getConfig().getNavType();

            //Configurar diseño
            if (!expanded) {
                //normal
                if (navType == 3 ||
                        navType == 0) {
                    // In the alternative mode, navigation types 3 and 0 get the all-1 column
                    // arguments and every other type gets 2; summary mode always uses 1.
                    AppUtils.setStaggeredColumns(getContext(), list, length,
                                                          1, 1, 1, 1);
                } else {
                    AppUtils.setStaggeredColumns(getContext(), list, length,
                                                          2, 2, 2, 2);
                }
            } else {
                //summary
                AppUtils.setStaggeredColumns(getContext(), list, length,
                                                      1, 1, 1, 1);
            }

        } catch (Exception e) {
            // If the session cannot be read, the all-2 column arguments are used whatever the
            // mode.
            AppUtils.setStaggeredColumns(getContext(), list, length,
                                                  2, 2, 2, 2);
        }

        // The spinner stops only here or in loadContent's catch block, so a load whose callback
        // never runs leaves it spinning.
        initialized = true;
        refreshLayout.setRefreshing(false);
    }
}
