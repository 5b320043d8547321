/*
 * Declares the per-brand configuration contract the app reads. It covers server endpoints and
 * client credentials, which sign-up and profile fields are required, font style names, layout and
 * ordering toggles, loyalty and payment modes, and third-party keys. The nested enums give a fixed
 * set of choices for the mode-type queries. The interface holds no state and imposes no call
 * order; each value comes from whichever implementation is supplied, and because no method has a
 * default body, an implementer must provide every one.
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
 * Only abstract methods and nested enums appear here, so any class implementing this interface
 * must supply every query itself.
 */
public interface IBrandProperties {

    String getBrandUrl();

    /**
     * Dev and Prod variants are separate methods for the base URL and the client ID; nothing in
     * this interface chooses between them, so that choice lies with the caller.
     */
    String getBaseUrlDev();

    String getBaseUrlProd();

    String getClientIdDev();

    String getClientIdProd();

    /**
     * Unlike the base URL and client ID, the secret has a single accessor with no Dev/Prod split.
     */
    String getClientSecret();

    ArrayList<Beacon> getBeaconRegions();

    boolean isDefaultPickup();

    Location getDefaultLocation();

    boolean  isBarCodeEditable();
    String getPointCardTitlesFont();

    String getPointsNumberFont();

    boolean isFirstNameLastNameEditable();

    boolean isStoreNameAllCapsInActionBar();

    boolean isStoreNameCamelCaseInActionBar();

    boolean isUpperCaseTitlesEnabled();

    boolean isGroupListTitleAllCaps();

    boolean isShowLoyaltyID();

    boolean isBeaconEnabled();

    boolean isLoyaltyPointsHeaderTitlesAllCaps();

    /**
     * Returns an array, so a brand can report more than one language code through this single
     * call.
     */
    String[] getLanguageCode();

    String getDefaultCurrencyCode();

    /**
     * The value comes back as a String rather than a numeric type, so any caller doing arithmetic
     * with it has to convert it first.
     */
    String loyaltyInfoPopupRequiredDay();

    boolean isBottomTabMenuEnabled();

    boolean shouldApplicationGenerateAvailableTimeSlots();

    boolean isEasyOrderingEnabledFromTabMenu();

    boolean isPostalCodeRequired();

    boolean isPhoneNumberRequired();

    boolean isFirstNameRequired();

    boolean isLastNameRequired();

    boolean isEmailRequired();

    boolean isDOBRequired();

    boolean isSuiteNoRequired();

    boolean isGenderRequired();

    boolean isTableNumberRequired();

    boolean isMovieDetailsRequired();

    boolean isSMSMessagingTermsOfUseEnabled();

    boolean isSignUpAccessCodeRequired();

    boolean isSignUpHelpTextAvailable();

    boolean deleteOfferAfterRedeem();

    boolean isEmailSubscribeRequired();

    /**
     * Returns a raw Class with no type parameter, so callers get no compile-time check of which
     * activity type it names.
     */
    Class getProductActionActivityClass();

    boolean isCallStoreVisible();

    boolean isDrawerProfileNameUpperCase();

    boolean isIncludeFontPaddingEnabled();

    boolean isTimeBasedStoreFilteringEnabled();

    boolean isLimitShortDescriptionTextSize();

    boolean isSaveDeliveryAddressesEnabled();

    String getGcmSenderID();

    /**
     * A plain column count is declared alongside a separate flag and custom count just below; the
     * interface does not link the three values, so their precedence is up to callers.
     */
    int getNumberOfColumns();

    boolean isCustomNoColumnsEnabled();

    int getCustomColumnsNo();

    boolean isLocationTitleUppercase();

    /**
     * Deprecated members stay part of the contract: without a default body, every implementer must
     * still provide them.
     */
    @Deprecated
    boolean isOrderNoteAvailable();

    String getPDFFilePath();

    OrderMethod getOrderMethod();

    OrderConfirmationViewType getOrderConfirmationViewType();

    boolean isOrderConfirmationCustomTextEnabled();

    boolean isEnglishOnlyApp();

    String getFeedbackUrl();

    String getTitleTextFontStyle();

    String getTitleAlternateFont();

    String getTabButtonTextFontStyle();

    String getButtonTextFontStyle();

    String getNavigationDrawerFontStyle();

    String getNavigationDrawerHeaderFontStyle();

    String getEditTextFontStyle();

    String getPriceTextFontStyle();

    String getLabelsFontStyle();

    String getLinksTextFontStyle();

    String getLabelsItalicFontStyle();

    String getActionBarFontStyle();

    String getCustomButtonFont();

    String getItemDetailSpecialInfoAttributeKey();

    String getSpecialInstructionsTitleFontStyle();

    String getCustomCheckoutLayoutFontStyle();

    String getLoyaltyCardTitleFont();

    boolean isShowSupportCardTypeWarning();

    /**
     * Chooses between the two constants of the nested SignUpSignInUiType enum, DEFAULT or LEGACY.
     */
    SignUpSignInUiType getSignUpSignInUiType();

    boolean isUserInfoExtendedAttributesEnabled();

    boolean isHockeyAppCrashReportEnabled();

    boolean isDrawerProfileEnabled();

    boolean isHomeScreenViewLocationLinkEnabled();

    boolean isForceLoadHomeScreen();

    boolean isRedeemButtonEnabled();

    int getLocationStoreCountPerPage();

    boolean isOrderInfoLabelHidden();

    int getNavDrawerGiftCardItemPosition();

    boolean isCustomDeliveryInstructionsEnabled();

    @Deprecated
    boolean isSpecialInstructionsEnabled();

    boolean isAllowShareOfferOnSocialMedia();

    boolean supportCustomCatalogConfigs();

    /**
     * The group view and item view are each typed by the shared ViewType enum, so each resolves to
     * GRID or LIST independently.
     */
    ViewType getGroupViewType();

    ViewType getItemViewType();

    boolean isProductCatalogTitleVisible();

    @Deprecated
    boolean isDeliveryInstructionsAvailable();

    boolean isItemDetailDefaultImageShow();

    boolean isOfferRequiredForOrdering();

    @Deprecated
    boolean isItemQuantityNumberPickerShow();

    @Deprecated
    int getItemDetailSpecialInstructionCharacterLimit();

    boolean isMenuItemNameShowInCustomizeDialog();

    boolean productHasCatalogGroups();

    boolean shouldHideCallButton();

    boolean isLoginRequiredForOrdering();

    boolean isShowLongDescriptionOnBrowseMenu();

    boolean isShowKilometers();

    int getLoyaltyPunchConstant();

    boolean isHomeScreenAnimationEnabled();

    boolean isOrderCateringButtonEnableOnHOme();

    boolean isAppSupportGradient();

    @Deprecated
    boolean isGuestCheckoutAllowed();

    String getUntappdClientId();

    String getUntappdRedirectUrl();

    boolean enableNewInboxCount();

    boolean isCateringInTabMenu();

    boolean isReferralProgramEnabled();

    MemberCardMode getMemberCardMode();

    List<VideoChapter> getVideoChapters();

    /**
     * Returns the app's own GooglePay type, not a boolean or string, so the environment setting is
     * carried as that object.
     */
    GooglePay getGooglePayEnvironment();

    boolean isTipCalculatedWithTax();

    String getGiftCardUrl();

    boolean isSendGiftCardButtonEnable();

    String getSendGiftCardUrl();

    /**
     * These two image queries return plain ints and take no arguments, unlike
     * getLoyaltyPunchImage, which receives the maximum punch count.
     */
    int getCustomLoyaltyPunchImage();

    int getCustomeLoyaltyPunchFilledImage();

    boolean isAddItemSuccessPopupRequired();

    boolean isSpecialInstructionNoteShow();

    @Deprecated
    boolean isOrderLevelInstructionOnPickUp();

    boolean isAppSupportsBoldText();

    boolean isBrowseButtonEnabledOnHome();

    boolean isLoyaltyIDCardButtonOnHome();

    boolean isOrderNotAllowed();

    boolean isHelpEnable();

    @Deprecated
    boolean isShowTimeSlotsForTodayOnlyEnabled();

    String getPDFMenuUrl();

    boolean showAdditionalNoteInSpecialInstructions();

    boolean isASAPMessageRequiredForOrderConfirmation();

    /**
     * The loyalty ID display format is drawn from ZXing's BarcodeFormat enum, so any format that
     * library defines can be returned.
     */
    BarcodeFormat getLoyaltyIdDisplayFormat();

    AppTheme getAppTheme();

    boolean isOrderButtonEnabledOnHome();

    boolean isStoreNameShowInHistory();

    boolean isOrderIdShowInHistory();

    CustomActionBarResource getCustomActionBarResource();

    boolean isAllergenNoticeRequiredForItemsScreen();

    IntercomManager.IntercomData getIntercomChatData();

    /**
     * Maps one IntentAction constant to a String; with two constants, an implementation needs an
     * answer for each.
     */
    String getIntentAction(IntentAction intentAction);

    /**
     * Enums nested in an interface are implicitly public and static, so this one can be referenced
     * as IBrandProperties.IntentAction from anywhere.
     */
    enum IntentAction {
        ACTION_OPEN_ORDERS_TAB, ACTION_OPEN_CATEGORY_LIST
    }

    PaymentMethod getPaymentMethod();

    /**
     * NO_PAYMENT is an explicit constant, so a brand without payment can be expressed as a value
     * rather than an absent one.
     */
    enum PaymentMethod {
        BRAINTREE, HEARTLAND, MONERIS, VANTIV, SPREEDLY, NO_PAYMENT
    }

    enum AppTheme {
        DEFAULT, CARD
    }

    enum VideoMessagesMode {
        RETRIEVE_OFFLINE_PLAY_ONLINE, RETRIEVE_ONLINE_PLAY_ONLINE
    }

    boolean isShowViewOrderHeaderNotification();

    /**
     * Returns an int bound, paired with the boolean above; the interface leaves the relation
     * between the two to callers.
     */
    int viewOrderHeaderNotificationMaxOrderAmount();

    /**
     * The public modifier is implicit for interface members, so these enums behave the same as the
     * ones declared without it.
     */
    public enum OrderMethod {
        PICKUP, DELIVERY
    }

    public enum LoginFlow {
        DEFAULT, HOME_SCREEN_FIRST
    }

    LoyaltyMode getLoyaltyMode();

    /**
     * Returns one of the two LoginFlow constants declared above, DEFAULT or HOME_SCREEN_FIRST.
     */
    LoginFlow getLoginFlow();

    boolean hideBrowseMenu();

    String getSectionHeadingTitleTextFontStyle();

    String getSectionHeadingBodyTextFontStyle();

    boolean isOrderingOnlyForEmployees();

    boolean isHideBeersCatalogInOrderingFlow();

    String getReservationUrl();

    String getConfigurableStoreId();

    boolean isConfigurableStoreAvailable();

    boolean isApplicationHasMenuOrderCapability();

    boolean isApplicationUseCachedCatalogServices();

    public enum SignUpSignInUiType {
        DEFAULT, LEGACY
    }

    public enum OrderConfirmationViewType {
        DEFAULT, LEGACY
    }

    public enum ViewType {
        GRID, LIST
    }

    public enum GiftCardButtonType {
        DEFAULT, BOTTOM, SIDE
    }

    public enum ScreenTransitionAnimType {
        DEFAULT, LEFT_TO_RIGHT
    }

    public enum PlaceClientType {
        GOOGLE_GEO_CODE, MAP_BOX, OTHER
    }

    /**
     * Five constants; a switch over this enum needs a case for each or a default branch to cover
     * all brands.
     */
    public enum LoyaltyMode {
        LOYALTY_MODE_PUNCH,
        LOYALTY_MODE_POINT,
        YOUR_IMPACT,
        RAIN_FOREST,
        CUSTOM_LOYALTY_PUNCH
    }

    /**
     * Three member card modes; their constants share the LOYALTY_MODE_ prefix but belong to a
     * separate enum from LoyaltyMode, so values of the two cannot be mixed.
     */
    public enum MemberCardMode {
        LOYALTY_MODE_CARD_ID,
        LOYALTY_MODE_CARD_ID_WITHOUT_EDIT,
        LOYALTY_MODE_CARD_ID_POINTS
    }

    /**
     * Returns OrdersBaseFragment.OrderType, a separate type from the OrderMethod enum returned by
     * getOrderMethod; the interface does not convert between them.
     */
    OrdersBaseFragment.OrderType getDefaultOrderMethod();

    String getBlogURL();

    String getShortDescriptionTextFontStyle();

    boolean showShortDescriptionInLocation();

    boolean isZipCodeAuthEnabledOnPayment();

    /**
     * Client IDs, secrets and keys in this group are all returned as plain Strings with no
     * environment split.
     */
    String getFoursquareClientId();

    String getFoursquareClientSecret();

    String getTwitterConsumerKey();

    String getTwitterConsumerSecret();

    String getLongDescriptionTextFontStyle();

    /**
     * The drawer contents come back as an ordered List of DrawerMenuItem, so the list order is
     * whatever the implementation builds.
     */
    List<DrawerMenuItem> getDrawerMenuItems();

    boolean isMultiLanguagesSupport();

    boolean isLetterSpacingEnabledOnTextViews();

    boolean isOrderReadyDateFormat();

    @Deprecated
    List<String> getGiftCardValues();

    boolean isEnableDetailViewBlurBackground();

    /**
     * The only query taking an argument besides getIntentAction, so its int result may vary with
     * the maximum punch count passed in.
     */
    int getLoyaltyPunchImage(int maxPunches);

    boolean isLowerCaseTimePickerEnabled();

    boolean isGiftCardTitleUpperCaseEnabled();

    boolean isGiftCardScreenHeaderInTitleFont();

    boolean isGiftCardTitleLowerCaseEnabled();

    boolean isGiftCardButtonUpperCaseEnabled();

    String getLabelsFontStyleOfBottomTabMenu();

    /**
     * Picks one of the three GiftCardButtonType constants: DEFAULT, BOTTOM or SIDE.
     */
    GiftCardButtonType getGiftCardButtonType();

    String getGiftCardLabelFont();

    boolean isPointsDescriptionTextDisabled();

    @Deprecated
    boolean hideTipInOrderSummary();

    String getYouTubeAPIKey();

    boolean isLiningNumbersEnabled();

    /**
     * Returns one of the ScreenTransitionAnimType constants, DEFAULT or LEFT_TO_RIGHT.
     */
    ScreenTransitionAnimType getTransitionAnimType();

    ViewType getCatalogViewType();

    boolean isItemCustomizeOptionsUpperCase();

    String getGiftCardEditFont();

    String getOrderItemOptionsHeaderFontStyle();

    String getOrderItemOptionsHeaderDetailPageFontStyle();

    /**
     * The places key here and the MapBox token below are separate String accessors, one for each
     * place service named in PlaceClientType.
     */
    String getPlacesApiKey();

    String getPastOrdersHeaderItemsFontStyle();

    boolean isShowPickupLocationInOrderConfirmation();

    String getPlaceMapBoxToken();

    boolean hasCustomMapMarker();

    boolean loadWebPageInTermsOfUse();
}
