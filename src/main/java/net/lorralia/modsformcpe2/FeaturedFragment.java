/*
 * Builds the featured page of three cards, each tied to one fixed mod key. onCreateView first
 * finds each key's index in ModView.modKeys and stores it in modIndices for the click listeners.
 * Then, for each card, it starts a ModStatsLoadTask that fills the card's count text from a
 * view-count request, and attaches touch and click listeners.
 */
package net.lorralia.modsformcpe2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FeaturedFragment extends Fragment{
    /**
     * Indexes of the three featured mods in ModView.modKeys, in card order; a key with no match
     * keeps 0.
     */
    public int[] modIndices = {0,0,0};
    Integer currentPosition = 0;
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.featured_page, container, false); // Inflate the layout for this fragment
        CardView[] featuredCards ={(CardView) rootView.findViewById(R.id.feat_1),(CardView) rootView.findViewById(R.id.feat_2),(CardView) rootView.findViewById(R.id.feat_3)};
        TextView[] featuredTitles = {(TextView) rootView.findViewById(R.id.featured_title),(TextView) rootView.findViewById(R.id.featured_title_2),(TextView) rootView.findViewById(R.id.featured_title_3)};
        TextView[] downloadCounts = {(TextView) rootView.findViewById(R.id.featured_download_count), (TextView) rootView.findViewById(R.id.featured_download_count_2),(TextView) rootView.findViewById(R.id.featured_download_count_3)};
        int[] modPictures = {R.drawable.herobrine, R.drawable.minigame, R.drawable.mech};
        String[] modFileNames = {"herobrine", "minigame", "mech"};
        currentPosition = 0;
        // Created only so modKeys can be read through it.
        ModView modView = new ModView();
        int counter = 0;
        // find each featured mod's position in the full mod list
        for (String modFile : modView.modKeys) {
            // Checks the current key against all three featured names; if a name appears more than
            // once in modKeys, the last match wins.
            for (int i = 0; i <= 2; i++)
                if(modView.modKeys[counter].equals(modFileNames[i]))
                    modIndices[i] = counter;
            counter++;
        }
        // featuredTitles, downloadCounts, modPictures and modFileNames run parallel to
        // featuredCards, and currentPosition moves through them in step with this loop.
        for(CardView card : featuredCards) {
            TextView title = featuredTitles[currentPosition];
            TextView counts = downloadCounts[currentPosition];
            int index = currentPosition;
            String modKey = modFileNames[index];
            int image = modPictures[index];
            // Each card sends its own request; the task gets that card's count TextView to fill
            // in.
            ModStatsLoadTask task = new ModStatsLoadTask(getActivity(), counts);
            task.execute("http://mods.example/mod_count.php?mod=" + modKey + "&mode=view");
            card.setOnTouchListener(new FeaturedTouchListener(this, card));
            // The listener gets the card's index rather than the mod index, and looks up
            // modIndices itself on click.
            card.setOnClickListener(new FeaturedClickListener(this, title, index, image));
            currentPosition++;
        }
        return rootView;
    }

}
