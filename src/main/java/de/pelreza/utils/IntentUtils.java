/*
 * Builds and reads the app's own deep-link intents. Paths, given as string resources or literals,
 * are joined to the scheme and host resources into a Url or Uri. Identifier fields are then added
 * as query parameters, and the create overloads wrap the result in an ACTION_VIEW intent.
 * getIdentifier reads the same parameters back out of an incoming intent's data. The class also
 * checks whether any activity can handle an intent and builds plain-text share intents.
 */
package de.pelreza.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;

import java.util.List;
import java.util.Map;

public class IntentUtils implements Constants {
  public static Url createIntentUrl(Context context, int path) {
    return createIntentUrl(context, context.getString(path));
  }

  public static Uri createIntentUrl(Context context, int path, Map<String, String> parameters) {
    return createIntentUrl(context, context.getString(path), parameters);
  }

  public static Url createIntentUrl(Context context, String path) {
    return new Url(
        context.getString(R.string.intent_uri_scheme)
            + "://"
            + context.getString(R.string.intent_uri_host)
            + path);
  }

  /**
   * Query parameters follow the map's key iteration order and are encoded by appendQueryParameter.
   * parameters must be non-null because it is iterated directly.
   */
  public static Uri createIntentUrl(
      Context context, String path, Map<String, String> parameters) {
    Uri.Builder builder =
        new Uri.Builder()
            .scheme(context.getString(R.string.intent_uri_scheme))
            .authority(context.getString(R.string.intent_uri_host))
            .path(path);
    for (String key : parameters.keySet()) {
      builder.appendQueryParameter(key, parameters.get(key));
    }
    return builder.build();
  }

  /**
   * One combination of type and property is sent to a dedicated path; every other identifier uses
   * the path resource its type supplies. A null identifier yields null, which create passes on as
   * a null intent.
   */
  public static Url createIntentUrl(Context context, Identifier identifier) {
    if (identifier != null) {
      if (identifier.getType() == Identifier.Type.INDEX_CERTIFICATE
          && identifier.hasProperty(Identifier.IdentifierProperty.WIKIFOLIO_PRODUCT))
        return createIntentUrl(
            context, R.string.intent_uri_path_customer_wikifolio_wikifolio, identifier);

      int iup = identifier.getType().getIntentUriPathResId();
      return createIntentUrl(context, iup, identifier);
    }
    return null;
  }

  /**
   * A null identifier returns null rather than a URL with only a path.
   */
  public static Url createIntentUrl(Context context, int path, Identifier identifier) {
    if (identifier != null) {
      Url url = createIntentUrl(context, path);
      addIdentifierTokens(
          url,
          identifier.getType().name(),
          identifier.getValue(),
          identifier.getDescription(),
          identifier.getCodeMarket(),
          identifier.getProperties(),
          identifier.getProductCode());
      return url;
    }
    return null;
  }

  public static Url createIntentUrl(
      Context context, int path, String idType, String idValue) {
    Url url = createIntentUrl(context, path);
    addIdentifierTokens(url, idType, idValue);
    return url;
  }

  /**
   * Adds only type and value; passing 0 for the property bits keeps that parameter out.
   */
  private static void addIdentifierTokens(Url url, String idType, String idValue) {
    addIdentifierTokens(url, idType, idValue, null, null, 0, null);
  }

  private static void addIdentifierTokens(
      Url url,
      String idType,
      String idValue,
      String description,
      String mic,
      int props,
      String productCode) {
    // Without url, type and value nothing is added. Value and type are always written and the rest
    // only when present, so a bare identifier produces just two parameters.
    if (url != null && idType != null && idValue != null) {
      url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(idValue));
      url.setQueryParameter(Parameter.IDENTIFIER_TYPE.map(idType));
      if (StringUtils.isFilled(mic))
        url.setQueryParameter(Parameter.CODE_MARKET.map(mic));
      // Zero means no properties and is omitted; getIdentifier reads an absent value back as 0.
      if (props != 0) url.setQueryParameter(Parameter.IDENTIFIER_PROPS.map(props));

      if (StringUtils.isFilled(description))
        url.setQueryParameter(Parameter.IDENTIFIER_DESCRIPTION.map(description));

      if (!TextUtils.isEmpty(productCode))
        url.setQueryParameter(Parameter.PRODUCT_CODE.map(productCode));
    }
  }

  public static Intent create(Context context, int path) {
    return create(createIntentUrl(context, path));
  }

  public static Intent create(Context context, int path, Map<String, String> parameters) {
    return create(createIntentUrl(context, path, parameters));
  }

  public static Intent create(Context context, String path) {
    return create(createIntentUrl(context, path));
  }

  public static Intent create(Context context, Identifier identifier) {
    return create(createIntentUrl(context, identifier));
  }

  /**
   * The market code is combined with the model by Identifier.create before the link is built.
   */
  public static Intent create(Context context, IdentifierModel idModel, String mic) {
    return create(createIntentUrl(context, Identifier.create(idModel, mic)));
  }

  public static Intent create(Context context, int pathResId, Identifier identifier) {
    return create(createIntentUrl(context, pathResId, identifier));
  }

  /**
   * Null in gives null out, so callers must check the intent before starting an activity with it.
   */
  public static Intent create(Url url) {
    return (url != null) ? new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())) : null;
  }

  public static Intent create(Uri url) {
    return (url != null) ? new Intent(Intent.ACTION_VIEW, url) : null;
  }

  /**
   * Reads back the parameters that addIdentifierTokens writes: missing ones come back as null, and
   * the value goes through Cody.decodeUrl. Returns null when the intent or its data is null.
   */
  public static Identifier getIdentifier(Intent intent) {
    if (intent != null) {
      Uri url = intent.getData();
      if (url != null) {
        int iProps = 0;
        // Any parse failure is swallowed and leaves the bits at 0, so "abc" or an out-of-range
        // number acts like an absent parameter.
        try {
          String props = url.getQueryParameter(Parameter.IDENTIFIER_PROPS.name());
          if (props != null) iProps = Integer.parseInt(props);
        } catch (Exception ex) {
        }
        return Identifier.create(
            url.getQueryParameter(Parameter.IDENTIFIER_TYPE.name()),
            Cody.decodeUrl(url.getQueryParameter(Parameter.IDENTIFIER_VALUE.name())),
            url.getQueryParameter(Parameter.IDENTIFIER_DESCRIPTION.name()),
            url.getQueryParameter(Parameter.CODE_MARKET.name()),
            iProps,
            url.getQueryParameter(Parameter.PRODUCT_CODE.name()));
      }
    }
    return null;
  }

  /**
   * True when at least one activity matches under MATCH_DEFAULT_ONLY, the flag implicit
   * startActivity calls use. A null context or intent gives false.
   */
  public static boolean isAvailable(final Context context, final Intent intent) {
    boolean availible = false;
    if (context != null && intent != null) {
      List<ResolveInfo> validActivities =
          context
              .getPackageManager()
              .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (validActivities != null && validActivities.size() > 0) availible = true;
    }
    return availible;
  }

  /**
   * Returns null unless StringUtils.isFilled accepts the link and title. The title becomes the
   * subject and the link the body text; subtitle is not read.
   */
  public static Intent getArticleShareIntent(String link, String title, String subtitle) {
    if (StringUtils.isFilled(link, title)) {
      Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(link));
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, title);
      intent.putExtra(Intent.EXTRA_TEXT, link);
      return intent;
    }
    return null;
  }
}
