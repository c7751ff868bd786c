/*
 * Shows one article teaser in a row: the source with its source id and content type on a coloured
 * background, the date and kicker, the headline, and the intent URL that IntentUtils builds for
 * the teaser's identifier. handleArticleTeaser fills the row and makes it open the article on tap.
 * It returns true on every path, and a null teaser leaves the views untouched.
 */
package de.pelreza.view.geek;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.pelreza.R;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.net.Uri;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

public class GeekArticleTeaserView
        extends LinearLayout
{
    /**
     * Palette indexed by the source id in getRandomColorResId, so teasers from the same source
     * share a colour.
     */
    private static final int[] COLOR_RES_IDS = {
            R.color.red_dark,
            R.color.red_regular,
            R.color.green_dark,
            R.color.green_regular,
            R.color.green_medium,
            R.color.red_light,
            R.color.blue_regular,
    };

    public GeekArticleTeaserView(Context context)
    {
        super(context);

        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_geek_article_teaser, this);
    }

    public boolean handleArticleTeaser(final ArticleTeaser teaser)
    {
        if (teaser == null) return true;

        ViewUtils.setBackgroundResource(this, R.id.source, getRandomColorResId(teaser));

        TextViewUtils.setText(
                this,
                R.id.source,
                teaser.getSource() + " [" + teaser.getSourceId() + ", " + teaser.getContentType().toString() + "]"
        );

        String dateTimeKicker = teaser.getDateTime();
        // The kicker is appended after " - " only when it is non-empty; otherwise the line shows
        // the date alone.
        if (teaser.getKicker() != null && teaser.getKicker().length() != 0)
        {
            dateTimeKicker += " - " + teaser.getKicker();
        }
        TextViewUtils.setText(this, R.id.date_kicker, dateTimeKicker);

        TextViewUtils.setText(this, R.id.headline, teaser.getHeadline());

        ViewUtils.makeClickable(this, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                teaser.openIntent(v.getContext());
            }
        });

        Uri intent = IntentUtils.createIntentUrl(getContext(), teaser.getIdentifier());
        // A null intent URL is shown as "-".
        TextViewUtils.setText(this, R.id.intent, intent != null ? intent.toString() : "-");

        return true;
    }

    private int getRandomColorResId(ArticleTeaser teaser)
    {
        // Despite the name, the pick is deterministic. A source id of "9" gives 9 % 7 = 2, which
        // is green_dark. An id that does not parse keeps 1, which gives red_regular.
        int val = 1;
        try
        {
            val = Integer.parseInt(teaser.getSourceId());
        }
        catch (Exception ignore) {}

        return COLOR_RES_IDS[val % COLOR_RES_IDS.length];
    }
}
