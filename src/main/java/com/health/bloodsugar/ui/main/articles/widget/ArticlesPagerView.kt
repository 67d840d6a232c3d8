/*
 * Hosts the articles pager layout and inflates it into itself at construction, so binding exists
 * before init runs. Tapping moreText reports the current articlesType to onArticlesViewListener.
 * That value is ALL unless a caller has set another. If no listener is set, the tap does nothing.
 */
package com.health.bloodsugar.ui.main.articles.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutArticlesPagerBinding
import com.ui.basers.setOnClick

class ArticlesPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutArticlesPagerBinding =
        LayoutArticlesPagerBinding.inflate(LayoutInflater.from(getContext()), this, true)

    var articlesType: ArticlesType = ArticlesType.ALL

    var onArticlesViewListener: OnArticlesViewListener? = null

    init {
        binding.moreText.setOnClick {
            onArticlesViewListener?.onArticlesTypeSelected(articlesType)
        }
    }

    interface OnArticlesViewListener {
        fun onArticlesTypeSelected(articlesType: ArticlesType)
    }
}
