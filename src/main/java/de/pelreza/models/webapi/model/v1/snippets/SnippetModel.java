/*
 * Holds one snippet's data as Gson reads it from JSON: text fields, a photo, two button models,
 * campaign figures and three boolean flags. Gson writes the fields directly by reflection through
 * their SerializedName keys, so the getters and setters serve Java callers and take no part in
 * parsing. Boxed fields such as weight, id or cpc stay null when their key is missing, while the
 * three boolean flags fall back to false.
 */
package de.pelreza.models.webapi.model.v1.snippets;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class SnippetModel extends WebapiModel {

	/**
	 * Boxed Long, so a snippet sent without WEIGHT reads back as null, not 0; unboxing it without
	 * a check throws.
	 */
	@SerializedName(value = "WEIGHT")
	private Long weight;

	@SerializedName(value = "TYPE_SNIPPET")
	private String typeSnippet;

	@SerializedName(value = "TEXT")
	private String text;

	/**
	 * The Java name snippetLevel and the key LEVEL differ; only the annotation value decides which
	 * JSON key fills this field.
	 */
	@SerializedName(value = "LEVEL")
	private Long snippetLevel;

	@SerializedName(value = "PHOTO")
	private SnippetPhotoModel photoModel;

	@SerializedName(value = "NAME")
	private String name;

	@SerializedName(value = "ID")
	private Long id;

	@SerializedName(value = "HEADLINE")
	private String headline;

	/**
	 * The key string must match the incoming JSON exactly, spelling included. Renaming the Java
	 * field alone does not change parsing, because Gson matches on the annotation value.
	 */
	@SerializedName(value = "IS_ADVERTISMENT")
	private boolean advertisment = false;

	@SerializedName(value = "ADVERTISMENT_LABEL")
	private String advertismentLabel;

	/**
	 * The call-to-action button and the dismiss button below share the SnippetButtonModel type and
	 * are filled independently, so either one may be null while the other is set.
	 */
	@SerializedName(value = "BUTTON_CTA")
	private SnippetButtonModel buttonCta;

	@SerializedName(value = "BUTTON_DISMISS")
	private SnippetButtonModel buttonDismiss;

	@SerializedName(value = "ID_CAMPAIGN")
	private Long idCampaign;

	@SerializedName(value = "NAME_CAMPAIGN")
	private String campaignName;

	/**
	 * Double rather than double, so a missing CPC stays null instead of reading as 0.0.
	 */
	@SerializedName(value = "CPC")
	private Double cpc;

	/**
	 * Primitive with a false default, so a missing SNIPPET_CLICKABLE key is indistinguishable from
	 * an explicit false.
	 */
	@SerializedName(value = "SNIPPET_CLICKABLE")
	private boolean snippetClickable = false;

	@SerializedName(value = "SHOW_AS_ICON")
	private boolean showAsIcon = false;

	@SerializedName(value = "CLOSE_ICON_URL")
	private String closeIconUrl;

	public Long getWeight() {
		return weight;
	}

	public void setWeight(Long weight) {
		this.weight = weight;
	}

	public String getTypeSnippet() {
		return typeSnippet;
	}

	public void setTypeSnippet(String typeSnippet) {
		this.typeSnippet = typeSnippet;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Long getSnippetLevel() {
		return snippetLevel;
	}

	public void setSnippetLevel(Long snippetLevel) {
		this.snippetLevel = snippetLevel;
	}

	public SnippetPhotoModel getPhotoModel() {
		return photoModel;
	}

	public void setPhotoModel(SnippetPhotoModel photoModel) {
		this.photoModel = photoModel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public boolean isAdvertisment() {
		return advertisment;
	}

	public void setIsAdvertisment(boolean advertisment) {
		this.advertisment = advertisment;
	}

	public String getAdvertismentLabel() {
		return advertismentLabel;
	}

	public void setAdvertismentLabel(String advertismentLabel) {
		this.advertismentLabel = advertismentLabel;
	}

	public SnippetButtonModel getButtonCta() {
		return buttonCta;
	}

	public void setButtonCta(SnippetButtonModel buttonCta) {
		this.buttonCta = buttonCta;
	}

	public SnippetButtonModel getButtonDismiss() {
		return buttonDismiss;
	}

	public void setButtonDismiss(SnippetButtonModel buttonDismiss) {
		this.buttonDismiss = buttonDismiss;
	}

	public Long getIdCampaign() {
		return idCampaign;
	}

	public void setIdCampaign(Long idCampaign) {
		this.idCampaign = idCampaign;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	public Double getCpc() {
		return cpc;
	}

	public void setCpc(Double cpc) {
		this.cpc = cpc;
	}

	public boolean isSnippetClickable() {
		return snippetClickable;
	}

	public void setIsSnippetClickable(boolean snippetClickable) {
		this.snippetClickable = snippetClickable;
	}

	public boolean isShowAsIcon() {
		return showAsIcon;
	}

	public void setIsShowAsIcon(boolean showAsIcon) {
		this.showAsIcon = showAsIcon;
	}

	public String getCloseIconUrl() {
		return closeIconUrl;
	}

	public void setCloseIconUrl(String closeIconUrl) {
		this.closeIconUrl = closeIconUrl;
	}
}
