/*
 * Builds the short identifier label shown for an instrument from its WKN and ISIN, in one variant
 * for each of three input types. Each variant joins whichever codes are non-empty with " / ". If
 * neither code is present, it falls back to a type name. A null instrument or identifier gives an
 * empty string.
 */
package de.pelreza.utils;

import android.content.Context;

import de.pelreza.R;
import de.pelreza.model.Instrument;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.utils.models.IdentifierConfig;
import de.pelreza.utils.models.IdentifierUtils;

public class InstrumentUtils {
  public static String getWknOrIsinSerachViewDropDown(Context context, Instrument instrument) {
    StringBuilder result = new StringBuilder();
    if (null != instrument && null != instrument.getIdentifier()) {
      String wknShort = instrument.getWkn();
      String isinShort = instrument.getIsin();

      // The separator is set only after a WKN is written, so an ISIN alone has no leading " / ".
      // WKN "123456" with ISIN "XX0000000000" gives "WKN 123456 / ISIN XX0000000000"; the ISIN
      // alone gives "ISIN XX0000000000".
      String separator = "";
      if (wknShort != null && wknShort.length() > 0) {
        result.append("WKN ").append(wknShort);
        separator = " / ";
      }
      if (isinShort != null && isinShort.length() > 0) {
        result.append(separator).append("ISIN ").append(isinShort);
      }
      // When neither code is present, indications show a fixed label and every other instrument
      // shows the singular name of its identifier type.
      if (result.length() == 0) {
        if (instrument.isIndication()) {
          result.append(context.getString(R.string.indication_indication));
        } else {
          result.append(instrument.getIdentifier().getType().getSingularName(context));
        }
      }
    }
    return result.toString();
  }

  /**
   * Codes appear without WKN or ISIN prefixes, for example "123456 / XX0000000000".
   */
  public static String getWknOrIsinOrElse(Context context, InstrumentModel instrument) {
    StringBuilder result = new StringBuilder();
    if (null != instrument && null != instrument.getIdentifier()) {
      String wknShort = instrument.getWkn();
      String isinShort = instrument.getIsin();

      String separator = "";
      if (wknShort != null && wknShort.length() > 0) {
        result.append(wknShort);
        separator = " / ";
      }
      if (isinShort != null && isinShort.length() > 0) {
        result.append(separator).append(isinShort);
      }

      // configFor is called even when codes were found; with no codes and a null config the result
      // stays empty.
      IdentifierConfig identifierConfig = IdentifierUtils.configFor(instrument.getIdentifier());
      if (null != identifierConfig) {
        if (result.length() == 0) result.append(identifierConfig.getSingularName(context));
      }
    }
    return result.toString();
  }

  public static String getWknOrIsinOrElse(Context context, PortfolioPositionModel instrument) {
    StringBuilder result = new StringBuilder();
    if (null != instrument && null != instrument.getIdentifier()) {
      String wknShort = instrument.getWkn();
      String isinShort = instrument.getIsin();

      String separator = "";
      if (wknShort != null && wknShort.length() > 0) {
        result.append("WKN ").append(wknShort);
        separator = " / ";
      }
      if (isinShort != null && isinShort.length() > 0) {
        result.append(separator).append("ISIN ").append(isinShort);
      }

      // The config is looked up only when no code was written; a null config leaves "".
      if (result.length() == 0) {
        IdentifierConfig identifierConfig = IdentifierUtils.configFor(instrument.getIdentifier());
        if (null != identifierConfig) result.append(identifierConfig.getSingularName(context));
      }
    }
    return result.toString();
  }
}
