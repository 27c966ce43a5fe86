/*
 * Data binding adapters that push search screen state into views. They set the keyword and hint on
 * the search bar, fill the tag layout from the history list, and set the search bar's button mode
 * and label from PowerfulSearchModel. They also set the header view's height and gradient. Each is
 * a @JvmStatic method on an object so the generated binding code can call it statically. Null and
 * empty input are handled alike: blank text, the default hint, or the tags left as they are.
 */
package app.search.binding

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.binding.supersearch.PowerfulSearchModel
import com.binding.supersearch.widget.FlowTagLayoutDelegate
import com.binding.supersearch.widget.GradualColorDelegateSearchBarDelegate
import com.belrivel.forum.wedgit.SearchForumBar as SearchBarDelegate
import com.quadalio.baidu.R
import com.qianfanyun.base.wedgit.FlowTagLayout
import com.wangjing.dbhelper.model.SearchHistoryItemEntity

object BindingAdapters {

    @BindingAdapter("fillKeyWord")
    @JvmStatic
    fun bindKeyword(searchForumBar: SearchBarDelegate, s: String?) {
        // Null and "" both clear the field; only text that is not empty goes through
        // setSearchText.
        s?.let {
            if (it.isEmpty()) {
                searchForumBar.searchEditText.setText("")
            } else {
                searchForumBar.setSearchText(it)
            }
        } ?: run {
            searchForumBar.searchEditText.setText("")
        }
    }

    @BindingAdapter(value = ["fillHint"])
    @JvmStatic
    fun bindHint(searchForumBar: SearchBarDelegate, s: String?) {
        // Null or "" falls back to the search_forum string as the hint.
        s?.let {
            if (it.isEmpty()) {
                searchForumBar.searchEditText.hint =
                    searchForumBar.context.getString(R.string.search_forum)
            } else {
                searchForumBar.searchEditText.hint = it
            }
        } ?: run {
            searchForumBar.searchEditText.hint =
                searchForumBar.context.getString(R.string.search_forum)
        }
    }


    @BindingAdapter(value = ["fillContent"])
    @JvmStatic
    fun bindTagContent(flowTagLayout: FlowTagLayoutDelegate, list: List<SearchHistoryItemEntity>?) {
        // Returns early, so an empty or null list leaves the tags already shown in place.
        if (list.isNullOrEmpty()) return

        // Tags come from a reversed copy, so [a, b, c] shows c, b, a.
        flowTagLayout.setTagList(list.reversed(),object :FlowTagLayout.TagBinder<SearchHistoryItemEntity>(){
            override fun bindTag(view: TextView?, position: Int, entity: SearchHistoryItemEntity?): CharSequence {
                view?.text = entity?.keyword
                // Sets the view's text and also returns the keyword, or "" when the entity or its
                // keyword is null or empty.
                return if (entity?.keyword.isNullOrEmpty()) "" else entity!!.keyword

            }
        })
    }

    @BindingAdapter(value = ["changeSearchBtn"])
    @JvmStatic
    fun bindSearchButton(searchForumBar: SearchBarDelegate, powerfulSearchModel: PowerfulSearchModel) {
        val value = powerfulSearchModel.searchText.value
        val value2 = powerfulSearchModel.keyword.value
        // The cancel label and type 1001 are used only when both searchText and keyword are null
        // or empty. For example, searchText "" with keyword "cat" gets the search label and type
        // 1000.
        if (value.isNullOrEmpty() && value2.isNullOrEmpty()) {
            searchForumBar.setmTypeSearch(1001)
            searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.cancel)
        } else {
            searchForumBar.setmTypeSearch(1000)
            searchForumBar.getmSearchTxt().text =
                searchForumBar.context.getString(com.belrivel.forum.R.string.search)
        }
    }

    @BindingAdapter(value = ["changeHeight"])
    @JvmStatic
    fun bindChangeHeight(view: GradualColorDelegateSearchBarDelegate, height: Int) {
        // Four colour stops at 0, 0.1, 0.2 and 1 along the gradient.
        view.setGradientColors(intArrayOf(
            Color.parseColor("#E1ECFF"),
            Color.parseColor("#ECF3FF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF")
        ), floatArrayOf(0f, 0.1f, 0.2f, 1f))
        // Assumes the view already has layout params. Assigning them back is what makes the view
        // lay itself out again at the new height.
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }


}
