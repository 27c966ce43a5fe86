/*
 * Backs a sectioned country picker list with a fast-scroll index. setCountries copies the grouped
 * country data, and rebuildItems flattens it into items: each letter header is followed by that
 * letter's countries, and each letter's row position is recorded in letterPositions. Position 0 of
 * the list is always a search bar row, so every item sits one position further down than its index
 * in items. getPositionForSection maps an index letter back to a row and falls back to earlier
 * letters that have no group. Taps on country rows and on the search bar are passed to the two
 * listener interfaces.
 */
package app.ui.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.login.AllCountryEntity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.SelectCountryEntity;

import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private LayoutInflater inflater;

    private List<SelectCountryEntity.CountryDataEntity> countries = new ArrayList<>();

    private List<AllCountryEntity> items = new ArrayList<>();
    /**
     * Maps a letter to its adapter row position, which includes the one-row offset for the search
     * bar.
     */
    private Map<String, Integer> letterPositions = new HashMap<>();
    /**
     * Index letters offered to the fast scroller. The first entry stands for the top of the list,
     * and rebuildItems may overwrite the last slot with the final group's letter.
     */
    private String[] sections = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    private List<String> sectionLetters = new ArrayList<>();
    public CountrySelectListener countrySelectListener;
    public SearchClickListener searchClickListener;

    public CountryAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void rebuildItems() {
        sectionLetters.clear();
        sectionLetters.clear();
        letterPositions.clear();
        items.clear();

        // The top entry is always present and maps to position 0, the search row, so section
        // lookups always have a fallback.
        sectionLetters.add(sections[0]);
        letterPositions.put(sections[0], 0);
        List<String> sectionList = Arrays.asList(sections);
        int listIndex = 0;
        for (int i = 0; i < countries.size(); i++) {
            String letter = countries.get(i).getLetter();
            //如果最后一个字母不在索引数组中，则替换掉索引数组中的最后一个
            if (i == (countries.size() - 1)) {
                if (!sectionList.contains(letter)) {
                    sections[sections.length - 1] = letter;
                }
            }

            AllCountryEntity letterItem = new AllCountryEntity();
            letterItem.setLetter(letter);
            items.add(letterItem);
            // Incrementing before the put gives the header's row position, which is its items
            // index plus one. Example: with group A of two countries followed by B, A maps to 1,
            // its countries sit at rows 2 and 3, and B maps to 4.
            listIndex++;
            letterPositions.put(letter, listIndex);
            sectionLetters.add(letter);
            for (int j = 0; j < countries.get(i).getList().size(); j++) {
                AllCountryEntity countryItem = new AllCountryEntity();
                CountryDetailEntity item = countries.get(i).getList().get(j);
                countryItem.setCountryEntity(item);
                items.add(countryItem);
                listIndex++;
            }
        }
    }

    public void setCountries(List<SelectCountryEntity.CountryDataEntity> countries) {
        if (this.countries != null) {
            this.countries.clear();
        }
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not picked up until the next call.
        this.countries.addAll(countries);
        rebuildItems();
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getItems() {
        return items;
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    public void setCountrySelectListener(CountrySelectListener countrySelectListener) {
        this.countrySelectListener = countrySelectListener;
    }

    public void setSearchClickListener(SearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (countries != null && countries.size() >= 0) {
            count += items.size();
        }
        // One extra row for the search bar, so an empty country list still shows a single row.
        return 0 + 1 + count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back to the nearest earlier index letter that has a header. For example, if there
        // is no C group, choosing C jumps to B's header. Index 0 always matches, so the loop ends
        // there at the latest.
        while (sectionIndex >= 0) {
            if (sectionLetters.contains(sections[sectionIndex])) {
                return letterPositions.get(sections[sectionIndex]);
            }
            sectionIndex--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view, so the row type never depends on a recycled convertView.
        if (position == 0) {
            convertView = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout rl_searchbar = convertView.findViewById(R.id.rl_searchbar);
            rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchClickListener != null) {
                        searchClickListener.onSearchClick();
                    }
                }
            });
        } else {
            // Subtract one to skip the search row. An item with a non-empty letter is a header;
            // otherwise it carries a country entity.
            final AllCountryEntity entity = items.get(position - 1);
            if (!StringUtils2.isEmpty(entity.getLetter())) {
                convertView = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView tv_letter = convertView.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter() + "");
            } else {
                convertView = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView tv_country_name = convertView.findViewById(R.id.tv_country_name);
                TextView tv_country_code = convertView.findViewById(R.id.tv_country_code);

                tv_country_name.setText(entity.getCountryEntity().getCountry());
                tv_country_code.setText(entity.getCountryEntity().getMobile_prefix());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's own country entity, captured as final, is passed to the
                        // selection listener.
                        countrySelectListener.onCountrySelected(entity.getCountryEntity());
                    }
                });
            }

        }
        return convertView;
    }

    public interface CountrySelectListener {
        public void onCountrySelected(CountryDetailEntity item);
    }

    public interface SearchClickListener {
        public void onSearchClick();
    }
}
