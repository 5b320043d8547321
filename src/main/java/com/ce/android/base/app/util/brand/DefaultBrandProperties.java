/*
 * Fixed answers for IBrandProperties with no fields: each getter returns a set value, and the list
 * getters build a new empty ArrayList on each call. CommonUtils.setTextViewStyle reads eight font
 * styles, IncentivioAplication reads the language codes and the home animation flag, CommonUtils
 * reads the upper-case titles flag and AppConfigs reads the special-instructions flag. Most other
 * getters answer null, false or 0; the confirmation view type and the app theme answer DEFAULT.
 * IncentivioAplication creates one instance in onCreate, and each reader here reaches it through
 * getBrand.
 */
package com.ce.android.base.app.util.brand;

import android.location.Location;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.model.Beacon;
import com.ce.android.base.app.model.CustomActionBarResource;
import com.ce.android.base.app.model.DrawerMenuItem;
import com.ce.android.base.app.model.VideoChapter;
import com.ce.android.base.app.util.GooglePay;
import com.ce.android.base.app.util.IntercomManager;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's brand. Members that the screens read give this brand's choice; the others give the
 * plainest value of their type.
 */
public class DefaultBrandProperties implements IBrandProperties {

    @Override
    public String getBrandUrl() {
        // No brand URL is set; callers get null and must not build an address from it without a
        // check.
        return null;
    }

    /**
     * Neither the development nor the production base URL is set, so no server address comes from
     * this brand.
     */
    @Override
    public String getBaseUrlDev() {
        return null;
    }

    @Override
    public String getBaseUrlProd() {
        return null;
    }

    /**
     * The client id for both environments and the client secret are all null, so this brand
     * supplies no client credentials.
     */
    @Override
    public String getClientIdDev() {
        return null;
    }

    @Override
    public String getClientIdProd() {
        return null;
    }

    @Override
    public String getClientSecret() {
        return null;
    }

    /**
     * A fresh list per call, so adding to it changes only the caller's copy and the next call is
     * empty again.
     */
    @Override
    public ArrayList<Beacon> getBeaconRegions() {
        return new ArrayList<>();
    }

    @Override
    public boolean isDefaultPickup() {
        return false;
    }

    /**
     * No default location; a caller reading its coordinates needs a null check first.
     */
    @Override
    public Location getDefaultLocation() {
        return null;
    }

    @Override
    public boolean isBarCodeEditable() {
        return false;
    }

    @Override
    public String getPointCardTitlesFont() {
        return null;
    }

    @Override
    public String getPointsNumberFont() {
        return null;
    }

    @Override
    public boolean isFirstNameLastNameEditable() {
        return false;
    }

    /**
     * All caps and camel case for the store name in the action bar are both false, so neither case
     * rule applies.
     */
    @Override
    public boolean isStoreNameAllCapsInActionBar() {
        return false;
    }

    @Override
    public boolean isStoreNameCamelCaseInActionBar() {
        return false;
    }

    /**
     * CommonUtils.isUpperCaseTitlesEnabled forwards this false answer.
     */
    @Override
    public boolean isUpperCaseTitlesEnabled() {
        return false;
    }

    @Override
    public boolean isGroupListTitleAllCaps() {
        return false;
    }

    @Override
    public boolean isShowLoyaltyID() {
        return false;
    }

    @Override
    public boolean isBeaconEnabled() {
        return false;
    }

    @Override
    public boolean isLoyaltyPointsHeaderTitlesAllCaps() {
        return false;
    }

    /**
     * A new one-element array on each call. IncentivioAplication.getLanguageCode matches the
     * device language against it and otherwise falls back to index 0, so any device gets "en"; a
     * device set to "de", for example, gets "en".
     */
    @Override
    public String[] getLanguageCode() {
        return new String[]{"en"};
    }

    @Override
    public String getDefaultCurrencyCode() {
        return null;
    }

    @Override
    public String loyaltyInfoPopupRequiredDay() {
        return null;
    }

    @Override
    public boolean isBottomTabMenuEnabled() {
        return false;
    }

    @Override
    public boolean shouldApplicationGenerateAvailableTimeSlots() {
        return false;
    }

    @Override
    public boolean isEasyOrderingEnabledFromTabMenu() {
        return false;
    }

    /**
     * The required-field flags from postal code through gender all answer false, so this brand
     * requires none of those fields.
     */
    @Override
    public boolean isPostalCodeRequired() {
        return false;
    }

    @Override
    public boolean isPhoneNumberRequired() {
        return false;
    }

    @Override
    public boolean isFirstNameRequired() {
        return false;
    }

    @Override
    public boolean isLastNameRequired() {
        return false;
    }

    @Override
    public boolean isEmailRequired() {
        return false;
    }

    @Override
    public boolean isDOBRequired() {
        return false;
    }

    @Override
    public boolean isSuiteNoRequired() {
        return false;
    }

    @Override
    public boolean isGenderRequired() {
        return false;
    }

    @Override
    public boolean isTableNumberRequired() {
        return false;
    }

    @Override
    public boolean isMovieDetailsRequired() {
        return false;
    }

    @Override
    public boolean isSMSMessagingTermsOfUseEnabled() {
        return false;
    }

    @Override
    public boolean isSignUpAccessCodeRequired() {
        return false;
    }

    @Override
    public boolean isSignUpHelpTextAvailable() {
        return false;
    }

    @Override
    public boolean deleteOfferAfterRedeem() {
        return false;
    }

    @Override
    public boolean isEmailSubscribeRequired() {
        return false;
    }

    /**
     * No activity class is named here; a caller needs a null check before starting one from it.
     */
    @Override
    public Class getProductActionActivityClass() {
        return null;
    }

    @Override
    public boolean isCallStoreVisible() {
        return false;
    }

    @Override
    public boolean isDrawerProfileNameUpperCase() {
        return false;
    }

    @Override
    public boolean isIncludeFontPaddingEnabled() {
        return false;
    }

    @Override
    public boolean isTimeBasedStoreFilteringEnabled() {
        return false;
    }

    @Override
    public boolean isLimitShortDescriptionTextSize() {
        return false;
    }

    @Override
    public boolean isSaveDeliveryAddressesEnabled() {
        return false;
    }

    @Override
    public String getGcmSenderID() {
        return null;
    }

    /**
     * Zero columns, with isCustomNoColumnsEnabled false and a custom count of 0; guard before
     * using these values as a count or divisor.
     */
    @Override
    public int getNumberOfColumns() {
        return 0;
    }

    @Override
    public boolean isCustomNoColumnsEnabled() {
        return false;
    }

    @Override
    public int getCustomColumnsNo() {
        return 0;
    }

    @Override
    public boolean isLocationTitleUppercase() {
        return false;
    }

    @Override
    public boolean isOrderNoteAvailable() {
        return false;
    }

    /**
     * No PDF file path; the PDF menu URL further down is null as well.
     */
    @Override
    public String getPDFFilePath() {
        return null;
    }

    /**
     * No order method enum value, like the default order method getter further down.
     */
    @Override
    public OrderMethod getOrderMethod() {
        return null;
    }

    @Override
    public OrderConfirmationViewType getOrderConfirmationViewType() {
        // One of the few enum answers that is not null: confirmation uses the DEFAULT view type.
        return OrderConfirmationViewType.DEFAULT;
    }

    @Override
    public boolean isOrderConfirmationCustomTextEnabled() {
        return false;
    }

    @Override
    public boolean isEnglishOnlyApp() {
        return false;
    }

    @Override
    public String getFeedbackUrl() {
        return null;
    }

    /**
     * setTextViewStyle reads this for TITLE. The name goes to Typeface.create as a system family
     * name, here the medium weight of sans-serif.
     */
    @Override
    public String getTitleTextFontStyle() {
        return "sans-serif-medium";
    }

    /**
     * Font getters such as this one that are not among setTextViewStyle's eight text kinds answer
     * null.
     */
    @Override
    public String getTitleAlternateFont() {
        return null;
    }

    @Override
    public String getTabButtonTextFontStyle() {
        return null;
    }

    /**
     * BUTTON text also gets the medium family, matching titles and the action bar.
     */
    @Override
    public String getButtonTextFontStyle() {
        return "sans-serif-medium";
    }

    @Override
    public String getNavigationDrawerFontStyle() {
        return null;
    }

    @Override
    public String getNavigationDrawerHeaderFontStyle() {
        return null;
    }

    /**
     * Edit text, price, labels and links below share the plain "sans-serif" family.
     */
    @Override
    public String getEditTextFontStyle() {
        return "sans-serif";
    }

    @Override
    public String getPriceTextFontStyle() {
        return "sans-serif";
    }

    @Override
    public String getLabelsFontStyle() {
        return "sans-serif";
    }

    @Override
    public String getLinksTextFontStyle() {
        return "sans-serif";
    }

    @Override
    public String getLabelsItalicFontStyle() {
        return null;
    }

    /**
     * ACTION_BAR reads this; together with TITLE and BUTTON, it makes three kinds in the medium
     * family.
     */
    @Override
    public String getActionBarFontStyle() {
        return "sans-serif-medium";
    }

    @Override
    public String getCustomButtonFont() {
        return null;
    }

    @Override
    public String getItemDetailSpecialInfoAttributeKey() {
        return null;
    }

    @Override
    public String getSpecialInstructionsTitleFontStyle() {
        return null;
    }

    @Override
    public String getCustomCheckoutLayoutFontStyle() {
        return null;
    }

    @Override
    public String getLoyaltyCardTitleFont() {
        return null;
    }

    @Override
    public boolean isShowSupportCardTypeWarning() {
        return false;
    }

    @Override
    public SignUpSignInUiType getSignUpSignInUiType() {
        return null;
    }

    @Override
    public boolean isUserInfoExtendedAttributesEnabled() {
        return false;
    }

    @Override
    public boolean isHockeyAppCrashReportEnabled() {
        return false;
    }

    @Override
    public boolean isDrawerProfileEnabled() {
        return false;
    }

    /**
     * One of six flags this brand answers true; the view-location link on the home screen is on.
     */
    @Override
    public boolean isHomeScreenViewLocationLinkEnabled() {
        return true;
    }

    @Override
    public boolean isForceLoadHomeScreen() {
        return false;
    }

    @Override
    public boolean isRedeemButtonEnabled() {
        return false;
    }

    /**
     * Zero stores per page are returned; a caller that pages by this value must guard against
     * zero.
     */
    @Override
    public int getLocationStoreCountPerPage() {
        return 0;
    }

    @Override
    public boolean isOrderInfoLabelHidden() {
        return false;
    }

    @Override
    public int getNavDrawerGiftCardItemPosition() {
        return 0;
    }

    @Override
    public boolean isCustomDeliveryInstructionsEnabled() {
        return false;
    }

    /**
     * True, so AppConfigs.showItemInstructions answers true with this brand.
     */
    @Override
    public boolean isSpecialInstructionsEnabled() {
        return true;
    }

    @Override
    public boolean isAllowShareOfferOnSocialMedia() {
        return false;
    }

    @Override
    public boolean supportCustomCatalogConfigs() {
        return false;
    }

    @Override
    public ViewType getGroupViewType() {
        return null;
    }

    @Override
    public ViewType getItemViewType() {
        return null;
    }

    @Override
    public boolean isProductCatalogTitleVisible() {
        return false;
    }

    @Override
    public boolean isDeliveryInstructionsAvailable() {
        return false;
    }

    @Override
    public boolean isItemDetailDefaultImageShow() {
        return false;
    }

    @Override
    public boolean isOfferRequiredForOrdering() {
        return false;
    }

    @Override
    public boolean isItemQuantityNumberPickerShow() {
        return false;
    }

    @Override
    public int getItemDetailSpecialInstructionCharacterLimit() {
        return 0;
    }

    @Override
    public boolean isMenuItemNameShowInCustomizeDialog() {
        return false;
    }

    @Override
    public boolean productHasCatalogGroups() {
        return false;
    }

    @Override
    public boolean shouldHideCallButton() {
        return false;
    }

    @Override
    public boolean isLoginRequiredForOrdering() {
        return false;
    }

    @Override
    public boolean isShowLongDescriptionOnBrowseMenu() {
        return false;
    }

    @Override
    public boolean isShowKilometers() {
        return false;
    }

    /**
     * A punch constant of 0, like the punch image getters further down.
     */
    @Override
    public int getLoyaltyPunchConstant() {
        return 0;
    }

    /**
     * True, so IncentivioAplication.isEnableHomeScreenAnimation answers true.
     */
    @Override
    public boolean isHomeScreenAnimationEnabled() {
        return true;
    }

    @Override
    public boolean isOrderCateringButtonEnableOnHOme() {
        return false;
    }

    @Override
    public boolean isAppSupportGradient() {
        return false;
    }

    /**
     * Guest checkout is off, while isLoginRequiredForOrdering above also answers false.
     */
    @Override
    public boolean isGuestCheckoutAllowed() {
        return false;
    }

    /**
     * The client id and redirect URL for an outside service are both null.
     */
    @Override
    public String getUntappdClientId() {
        return null;
    }

    @Override
    public String getUntappdRedirectUrl() {
        return null;
    }

    @Override
    public boolean enableNewInboxCount() {
        return false;
    }

    @Override
    public boolean isCateringInTabMenu() {
        return false;
    }

    @Override
    public boolean isReferralProgramEnabled() {
        return false;
    }

    /**
     * No member card mode is chosen; getLoyaltyMode and getLoginFlow further down answer null too.
     */
    @Override
    public MemberCardMode getMemberCardMode() {
        return null;
    }

    /**
     * Like the other list getters, this builds a new empty list per call.
     */
    @Override
    public List<VideoChapter> getVideoChapters() {
        return new ArrayList<>();
    }

    /**
     * Null payment environment; its type is an empty class.
     */
    @Override
    public GooglePay getGooglePayEnvironment() {
        return null;
    }

    @Override
    public boolean isTipCalculatedWithTax() {
        return false;
    }

    /**
     * Both gift card URLs are null, while the send button flag is false.
     */
    @Override
    public String getGiftCardUrl() {
        return null;
    }

    @Override
    public boolean isSendGiftCardButtonEnable() {
        return false;
    }

    @Override
    public String getSendGiftCardUrl() {
        return null;
    }

    /**
     * Punch image resource ids are 0 here and below; Android never assigns 0 to a resource, so
     * they name no image.
     */
    @Override
    public int getCustomLoyaltyPunchImage() {
        return 0;
    }

    @Override
    public int getCustomeLoyaltyPunchFilledImage() {
        return 0;
    }

    @Override
    public boolean isAddItemSuccessPopupRequired() {
        return false;
    }

    @Override
    public boolean isSpecialInstructionNoteShow() {
        return false;
    }

    @Override
    public boolean isOrderLevelInstructionOnPickUp() {
        return false;
    }

    @Override
    public boolean isAppSupportsBoldText() {
        return false;
    }

    @Override
    public boolean isBrowseButtonEnabledOnHome() {
        return false;
    }

    @Override
    public boolean isLoyaltyIDCardButtonOnHome() {
        return false;
    }

    @Override
    public boolean isOrderNotAllowed() {
        return false;
    }

    /**
     * Help is enabled, another of the six true flags.
     */
    @Override
    public boolean isHelpEnable() {
        return true;
    }

    @Override
    public boolean isShowTimeSlotsForTodayOnlyEnabled() {
        return false;
    }

    @Override
    public String getPDFMenuUrl() {
        return null;
    }

    @Override
    public boolean showAdditionalNoteInSpecialInstructions() {
        return false;
    }

    /**
     * True, one of the few flags this brand turns on.
     */
    @Override
    public boolean isASAPMessageRequiredForOrderConfirmation() {
        return true;
    }

    /**
     * No BarcodeFormat is chosen for the loyalty id; a caller encoding a barcode needs a format of
     * its own.
     */
    @Override
    public BarcodeFormat getLoyaltyIdDisplayFormat() {
        return null;
    }

    /**
     * DEFAULT rather than null, so callers can switch on the theme without a null check.
     */
    @Override
    public AppTheme getAppTheme() {
        return AppTheme.DEFAULT;
    }

    @Override
    public boolean isOrderButtonEnabledOnHome() {
        return false;
    }

    @Override
    public boolean isStoreNameShowInHistory() {
        return false;
    }

    @Override
    public boolean isOrderIdShowInHistory() {
        return false;
    }

    /**
     * CustomActionBarResource has no members, and none is returned.
     */
    @Override
    public CustomActionBarResource getCustomActionBarResource() {
        return null;
    }

    @Override
    public boolean isAllergenNoticeRequiredForItemsScreen() {
        return false;
    }

    /**
     * Null chat data; its type is an empty nested class.
     */
    @Override
    public IntercomManager.IntercomData getIntercomChatData() {
        return null;
    }

    /**
     * The argument is not read: every IntentAction gives null.
     */
    @Override
    public String getIntentAction(IntentAction intentAction) {
        return null;
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return null;
    }

    @Override
    public boolean isShowViewOrderHeaderNotification() {
        return false;
    }

    /**
     * A maximum order amount of 0, paired with the header notification turned off.
     */
    @Override
    public int viewOrderHeaderNotificationMaxOrderAmount() {
        return 0;
    }

    @Override
    public LoyaltyMode getLoyaltyMode() {
        return null;
    }

    @Override
    public LoginFlow getLoginFlow() {
        return null;
    }

    @Override
    public boolean hideBrowseMenu() {
        return false;
    }

    @Override
    public String getSectionHeadingTitleTextFontStyle() {
        return null;
    }

    @Override
    public String getSectionHeadingBodyTextFontStyle() {
        return null;
    }

    @Override
    public boolean isOrderingOnlyForEmployees() {
        return false;
    }

    @Override
    public boolean isHideBeersCatalogInOrderingFlow() {
        return false;
    }

    /**
     * The reservation and blog URLs are null, and no configurable store id is set.
     */
    @Override
    public String getReservationUrl() {
        return null;
    }

    @Override
    public String getConfigurableStoreId() {
        return null;
    }

    /**
     * False, consistent with the null configurable store id above.
     */
    @Override
    public boolean isConfigurableStoreAvailable() {
        return false;
    }

    @Override
    public boolean isApplicationHasMenuOrderCapability() {
        return false;
    }

    @Override
    public boolean isApplicationUseCachedCatalogServices() {
        return false;
    }

    /**
     * No default order method, so neither of OrderType's pickup and delivery is preferred.
     */
    @Override
    public OrdersBaseFragment.OrderType getDefaultOrderMethod() {
        return null;
    }

    @Override
    public String getBlogURL() {
        return null;
    }

    /**
     * SHORT_DESCRIPTION reads this, while getLongDescriptionTextFontStyle answers null.
     */
    @Override
    public String getShortDescriptionTextFontStyle() {
        return "sans-serif";
    }

    @Override
    public boolean showShortDescriptionInLocation() {
        return false;
    }

    @Override
    public boolean isZipCodeAuthEnabledOnPayment() {
        return false;
    }

    /**
     * These four client ids, keys and secrets are null; this brand sets no credentials for outside
     * services.
     */
    @Override
    public String getFoursquareClientId() {
        return null;
    }

    @Override
    public String getFoursquareClientSecret() {
        return null;
    }

    @Override
    public String getTwitterConsumerKey() {
        return null;
    }

    @Override
    public String getTwitterConsumerSecret() {
        return null;
    }

    @Override
    public String getLongDescriptionTextFontStyle() {
        return null;
    }

    /**
     * A new empty list per call: this brand defines no drawer menu items.
     */
    @Override
    public List<DrawerMenuItem> getDrawerMenuItems() {
        return new ArrayList<>();
    }

    @Override
    public boolean isMultiLanguagesSupport() {
        return false;
    }

    @Override
    public boolean isLetterSpacingEnabledOnTextViews() {
        return false;
    }

    @Override
    public boolean isOrderReadyDateFormat() {
        return false;
    }

    /**
     * No preset gift card values; the list is empty and new on each call.
     */
    @Override
    public List<String> getGiftCardValues() {
        return new ArrayList<>();
    }

    @Override
    public boolean isEnableDetailViewBlurBackground() {
        return false;
    }

    /**
     * maxPunches is ignored: 10 or any other count gives 0.
     */
    @Override
    public int getLoyaltyPunchImage(int maxPunches) {
        return 0;
    }

    @Override
    public boolean isLowerCaseTimePickerEnabled() {
        return false;
    }

    /**
     * The four gift card case and font flags from here on answer false, and the gift card button
     * type below is null.
     */
    @Override
    public boolean isGiftCardTitleUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isGiftCardScreenHeaderInTitleFont() {
        return false;
    }

    @Override
    public boolean isGiftCardTitleLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isGiftCardButtonUpperCaseEnabled() {
        return false;
    }

    @Override
    public String getLabelsFontStyleOfBottomTabMenu() {
        return null;
    }

    @Override
    public GiftCardButtonType getGiftCardButtonType() {
        return null;
    }

    @Override
    public String getGiftCardLabelFont() {
        return null;
    }

    @Override
    public boolean isPointsDescriptionTextDisabled() {
        return false;
    }

    @Override
    public boolean hideTipInOrderSummary() {
        return false;
    }

    /**
     * API keys and tokens for outside services, here and in the places and map getters below,
     * answer null.
     */
    @Override
    public String getYouTubeAPIKey() {
        return null;
    }

    @Override
    public boolean isLiningNumbersEnabled() {
        return false;
    }

    /**
     * Null transition type; CommonUtils' slide helpers do not consult it.
     */
    @Override
    public ScreenTransitionAnimType getTransitionAnimType() {
        return null;
    }

    /**
     * The catalog, group and item view types are all null here.
     */
    @Override
    public ViewType getCatalogViewType() {
        return null;
    }

    @Override
    public boolean isItemCustomizeOptionsUpperCase() {
        return false;
    }

    /**
     * The font styles for gift card edit, order item option headers and past order headers answer
     * null; setTextViewStyle does not read them.
     */
    @Override
    public String getGiftCardEditFont() {
        return null;
    }

    @Override
    public String getOrderItemOptionsHeaderFontStyle() {
        return null;
    }

    @Override
    public String getOrderItemOptionsHeaderDetailPageFontStyle() {
        return null;
    }

    @Override
    public String getPlacesApiKey() {
        return null;
    }

    @Override
    public String getPastOrdersHeaderItemsFontStyle() {
        return null;
    }

    /**
     * True: the pickup location shows in order confirmation for this brand.
     */
    @Override
    public boolean isShowPickupLocationInOrderConfirmation() {
        return true;
    }

    @Override
    public String getPlaceMapBoxToken() {
        return null;
    }

    /**
     * No custom map marker, matching the null map token above.
     */
    @Override
    public boolean hasCustomMapMarker() {
        return false;
    }

    /**
     * False, the last of the flags: terms of use don't load a web page.
     */
    @Override
    public boolean loadWebPageInTermsOfUse() {
        return false;
    }
}
