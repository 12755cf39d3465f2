/*
 * Holds every skin setting as a public, mutable field initialized to its default, with no methods,
 * constructor or validation, so code holding an instance reads and assigns the fields directly.
 * Switches are booleans, counts and sizes are ints or doubles, and everything else is a String:
 * option names, hex colors, CSS lengths, HTML caption templates and delimited lists. A new
 * instance always starts from exactly these initializers, and nothing here checks that a later
 * assignment is a known option or a well-formed value.
 */
package pridalix;

/**
 * With no declared constructor, new SkinModel() runs the field initializers in declaration order,
 * so changing a default means editing its initializer here.
 */
public class SkinModel {
    /**
     * Hook and text fields such as this one start as empty strings, not null, so reading code can
     * call String methods on a fresh instance without a null check; since the fields are public, a
     * caller can still assign null later.
     */
    public String aboveThumbsHook = "";
    public boolean addAltTags = true;
    public boolean addLatinExt = true;
    /**
     * Option fields like this hold a choice as free text, so the compiler cannot catch a
     * misspelled value; a typo compiles and only shows up where the string is compared at run
     * time.
     */
    public String afterLast = "ask";
    public boolean alwaysRestartSlideshow = false;
    public boolean askTrackingConsent = false;
    /**
     * Volumes here and in backgroundAudioVolume are plain ints with no bounds check in this class,
     * so any limit has to be applied where they are used.
     */
    public int audioClipVolume = 75;
    public String autoPanoSpeed = "medium";
    public String autoPanoStart = "center";
    public boolean autoRotate360 = true;
    public boolean autohideControls = false;
    public boolean avoidCDNs = false;
    public boolean avoidNavigationOnZoomed = true;
    public String backgroundAudio = "";
    public boolean backgroundAudioAutoPlay = false;
    public boolean backgroundAudioLoop = true;
    public boolean backgroundAudioRetainPosition = true;
    public boolean backgroundAudioSlideshowControl = false;
    public int backgroundAudioVolume = 25;
    /**
     * Colors are hex strings in two lengths: eight digits here and in the box, folder, header,
     * footer, page, lightbox and topmenu colors, six digits in hoverColor, linkColor,
     * reverseTextColor and textColor; nothing in this class converts between the two forms.
     */
    public String backgroundColor = "#ffffffff";
    public String backgroundPattern = "";
    /**
     * Sizes come in three forms: bare numbers like this int and the double headlineSize, and CSS
     * strings such as maxPageWidth ('72.5rem') and heroMinHeight ('auto') that carry their own
     * unit or keyword.
     */
    public int baseFontSize = 16;
    public int blogDepth = 1;
    public String bodyHook = "";
    public boolean bodyTopFitWidth = true;
    public String bodyTopHook = "";
    public boolean bodyTopTopLevelOnly = false;
    /**
     * Bottom navigation starts with no folders, pages or web locations included, while top
     * navigation includes folders and pages by default.
     */
    public boolean bottomNavigationIncludeFolders = false;
    public boolean bottomNavigationIncludePages = false;
    public boolean bottomNavigationIncludeWebLocations = false;

    public String boxBackgroundColor = "#ffffffff";

    public String boxBorderColor = "#ffcccccc";

    public int boxBorderWidth = 1;
    public boolean boxDropShadow = false;
    public String boxPadding = "none";

    public boolean buttonLabelsVisible = true;
    /**
     * Option strings can contain spaces, as 'over bottom' does, so code comparing them has to
     * match the whole string rather than a single word.
     */
    public String captionPlacement = "over bottom";
    public boolean captionShowOnHover = true;
    public String clickAction = "toggleall";
    public boolean clickBesideForIndex = true;
    public int columns = 4;
    public int cookiePolicyStay = 15;
    public String cookiePolicyUrl = "";
    public boolean copyAudioClips = false;
    public boolean copyGoogleFonts = false;
    public String cssHook = "";
    public String customContent = "";
    public boolean customContentFitWidth = true;
    public boolean customContentTopLevelOnly = false;
    public String customKeys = "";
    public String customLink = "";
    public String customLinkText = "";
    public String customSectionHook = "";

    /**
     * The *TopLevelOnly flags do not share a default: header and customSection start true, while
     * bodyTop, customContent and footer start false.
     */
    public boolean customSectionTopLevelOnly = true;
    public boolean debugMode = false;
    public String defaultFolderIcon = "book";
    public String descriptionSEOText = "";
    public boolean displayOriginals = false;
    public String disqusAppId = "";
    public boolean disqusCommenting = false;

    public String downloadLabel = "";
    public boolean downloadNonImages = false;
    public boolean downloadScaled = false;
    public boolean downloadSlides = false;
    public String emailBody = "";
    public String emailSubject = "";
    public boolean enableKeyboard = true;
    public boolean enableMouseWheel = true;
    public int enhanceFolderCnt = 0;
    public String externalLinks = "";
    public String externalLinksLabel = "";

    public String extraSizes = "";

    public boolean extraSizesChanged = false;
    public String facebookAppId = "";
    public boolean facebookCommenting = false;
    public int facebookCommentingPosts = 3;
    public boolean facebookFaces = true;
    public boolean facebookHeader = false;
    public String facebookLabel = "Facebook";
    public String facebookPageId = "";
    public boolean feedbackAddMultiple = false;
    public String feedbackActionButtonLabel = "";
    public String feedbackActionButtonTooltip = "";
    public String feedbackAddButtonLabel = "";
    public String feedbackAddButtonTooltip = "";
    public String feedbackCopyButtonLabel = "";
    public String feedbackEmail = "";
    public String feedbackFormatting = "human";
    public String feedbackInstructions = "";
    public String feedbackInstructionsBox = "";
    public String feedbackLabel = "";
    public String feedbackModalTitle = "";
    public String feedbackSendButtonLabel = "";
    /**
     * Two HTML forms: the first with an albumComment textarea, the second placed between the '<!--
     * items:start -->' and '<!-- items:stop -->' markers; the \n and \t escapes survive
     * concatenation, so line breaks and indentation are part of the value.
     */
    public String feedbackTemplate = "<form>\n" +
            "\t<textarea name=\"albumComment\" id=\"albumComment\" placeholder=\"Your thoughts...\"></textarea>\n" +
            "</form>\n" +
            "<!-- items:start -->\n" +
            "<form>\n" +
            "\t<textarea name=\"comment\" placeholder=\"Comment...\"></textarea>\n" +
            "</form>\n" +
            "<!-- items:stop -->";
    public String feedbackViewButtonLabel = "";
    /**
     * Three tab-separated fields, two empty and then SINGLE_STRING, the same shape as the row
     * VariablesTableModel.addRow creates (empty label, empty variable name,
     * DataType.SINGLE_STRING); sortData has the identical default.
     */
    public String filterData = "\t\tSINGLE_STRING";
    public String filterLabel = "";
    public boolean fitAboveCaption = false;
    public boolean fitImage = true;
    public boolean fitShrinkOnly = false;
    public int fitPadding = 5;
    public boolean fixedShapeFolderThumbs = true;
    public boolean fixedShapeThumbs = false;
    public String folderCaptionPlacement = "separate";

    /**
     * Caption templates are HTML with ${name} placeholders: this one uses ${title} and
     * ${commentShort}, image and thumb captions use ${fileTitle} with ${comment} or
     * ${commentShort}, and titleCaptionTemplate uses ${title} and ${description}.
     */
    public String folderCaptionTemplate = "<h3>${title}</h3>\n" +
            "<div class=\"comment\">${commentShort}</div>";
    public String folderColor = "#ff111111";
    public int folderColumns = 3;
    public String folderDateSource = "cameraDateRange";
    /**
     * Dimension settings are text holding two integers joined by a lowercase 'x', here 1920 and
     * 640, with 600 and 420 in folderThumbSize and 1200 and 900 in shareImageDims; this class
     * never splits or checks them.
     */
    public String folderImageSize = "1920x640";
    /**
     * An int, unlike the double thumbAspectRatio, so it cannot hold a fractional ratio such as
     * 1.5.
     */
    public int folderThumbAspectRatio = 0;

    public String folderThumbSize = "600x420";
    public boolean folderTreeCollapsible = false;
    public String folderTreeDepth = "none";
    public String folderTreeLabel = "";
    public String folderTreeType = "tree";
    /**
     * A CSS font-family list: names with spaces are double-quoted (escaped as \" in Java) and the
     * generic sans-serif comes last, which browsers use when none of the named fonts is available.
     */
    public String fontFamily = "Segoe, \"Segoe UI\", Tahoma, Geneva, \"Nimbus Sans L\", sans-serif";
    public String footer = "";
    public String footerColor = "#ff111111";
    public boolean footerFitWidth = true;
    public boolean footerTopLevelOnly = false;
    public String fotomotoID = "";
    public boolean fullWidth = true;
    public boolean gatherWeblocationInfo = true;
    public String googleAnalytics = "none";
    public String googleApiKey = "";
    public String googleSiteID = "";
    public String headHook = "";
    public String header = "";
    public String headerColor = "#ff222222";
    public boolean headerTopLevelOnly = true;
    public String headlineFont = "Unica One";
    public double headlineSize = 3.2;
    public boolean heroImageDesaturate = false;

    public String heroMinHeight = "auto";
    public String heroNavigation = "uplink";
    public String heroType = "folderImage";
    public boolean hiDpiThemeImage = false;
    public boolean hideWeblocations = false;
    public String hoverColor = "#0078a0";
    public String iconStyle = "thin";
    public String imageCaptionTemplate = "<div class=\"title\">${fileTitle}</div>\n" +
            "<div class=\"comment\">${comment}</div>";
    public String indexMapLabel = "";
    public String indexMapPlacement = "none";
    public String indexMapType = "roadmap";
    public boolean infoPanelAdapt = false;
    public String instagramAccessToken = "";
    public String instagramClientId = "";
    public String instagramLabel = "Instagram";
    public int instagramPostCount = 4;
    public String jsHook = "";
    public String language = "jalbum";

    public String lightboxBorderColor = "#ffeeeeee";

    public int lightboxBorderWidth = 0;

    public String lightboxColor = "#f6000000";
    public boolean lightboxDropShadow = false;
    public boolean lightboxFullscreen = false;
    public boolean lightboxFullscreenOnlyMobiles = false;

    public String linkColor = "#008cba";

    public boolean linkNeighboringFolders = true;

    public String logoName = "";
    public int majorSkinVersion = 7;
    public boolean mapInSections = false;
    public boolean mapInSidebar = false;
    public String mapType = "hybrid";
    public int mapZoom = 15;
    public boolean markActualImage = true;
    public boolean markFilesNew = false;
    public String maxPageWidth = "72.5rem";
    public int maxTitleLength = 48;
    /**
     * A double, so a fractional limit like this 1.2 can be stored, while mapZoom is an int.
     */
    public double maxZoom = 1.2;
    public String modalWindowsTheme = "auto";
    public String mouseWheelAction = "navigation";
    public boolean muteBackgroundAudio = true;
    public boolean neighboringFolderBgImage = true;
    public boolean neighboringFolderLoop = false;
    public boolean neighboringFolderSkipLevels = false;
    public boolean neverScaleUp = false;
    public int newDaysCount = 0;
    public String newDaysMark = "icon";
    public String newDaysRef = "dateTaken";
    public String newDaysText = "New";
    public boolean newsfeedDescription = false;
    public int newsfeedPostCount = 2;
    public String newsfeedUrl = "";
    public String pageColor = "#fff2f2f2";
    /**
     * Line-based list: lines starting with '#' head seven groups (Creator & rights, Title,
     * Description, Keywords, Format, Location, Camera), and every other line gives one or more
     * metadata key names separated by '|', mixing XMP, IPTC and EXIF-style names; some lines hold
     * a single key, such as 'Make', and the last line 'resolution' has no trailing newline.
     */
    public String photoDataTemplate = "# Creator & rights\n" +
            "xmp.dc:creator|photographer|artist|Artist|Owner|Iptc.By-line|xmp.aux:OwnerName|Creator|Xmp.Author|Iptc.IIM/Creator\n" +
            "xmp.dc:credit|Credit|Iptc.IIM/CreditLine\n" +
            "xmp.dc:rights|rights|xmp.xmpRights:UsageTerms|Iptc.IIM/Usage Terms\n" +
            "Copyright|Iptc.Copyright Notice|Iptc.IIM/CopyrightNotice\n" +
            "# Title\n" +
            "xmp.dc:title|Xmp.Title|objectName|Iptc.IIM/ObjectName|Xmp.UserComment\n" +
            "xmp.photoshop:Headline|Headline|Iptc.IIM/Headline\n" +
            "# Description\n" +
            "xmp.dc:description|ImageDescription|Xmp.Description|Xmp.Subject|Iptc.IIM/Caption/Abstract\n" +
            "xmp.photoshop:Category|Category|Iptc.IIM/Category\n" +
            "# Keywords\n" +
            "xmp.dc:subject|keywords|Iptc.IIM/Keywords\n" +
            "# Format\n" +
            "xmp.dc:format|Xmp.Format\n" +
            "xmp.dc:identifier|Xmp.Identifier\n" +
            "Xmp.Label\n" +
            "# Location\n" +
            "xmp.photoshop:Country|Country|Country/Primary Location|Country/Primary Location Name|Iptc.IIM/Country\n" +
            "xmp.photoshop:State|Province/State|Iptc.IIM/Province/State\n" +
            "xmp.photoshop:City|City|Iptc.IIM/City\n" +
            "Sub-location|Iptc.IIM/Sub-Location\n" +
            "# Camera\n" +
            "originalDate|Date/Time Original|Date/Time|CreateDate|ModifyDate\n" +
            "Make\n" +
            "Model|Camera\n" +
            "lens|Lens|Lens Model|Canon makernote.Lens Model|Xmp.Lens-Information|xmp.aux:Lens|Lens Specification\n" +
            "focalLength35mm|focusDistance|Focal Length|Focallength\n" +
            "SubjectDistance\n" +
            "meteringMode|Metering Mode\n" +
            "isoEquivalent|ISO Speed Ratings\n" +
            "exposureTime|Exposure Time|Shutter Speed Value|ShutterSpeedValue\n" +
            "Aperture Value|aperture|F-Number|FNumber|Aperturevalue\n" +
            "Exposure Bias Value\n" +
            "Exposure Program|Exposureprogram|Exposure Mode\n" +
            "Xmp.SceneType\n" +
            "White Balance|WhiteBalance\n" +
            "Xmp.ColorSpace\n" +
            "Xmp.LightSource\n" +
            "flash|Flash\n" +
            "resolution";
    public boolean preferThemeImage = false;
    public boolean pregenerateContent = false;
    public int preloadRows = 2;
    public int preloadThumbs = 20;
    public boolean printImageButton = false;
    public String regionsBtnText = "";
    public boolean regionsSkipEmpty = false;
    public boolean regionsVisible = false;
    public String reverseTextColor = "#eeeeee";
    public boolean rightClickProtect = false;
    /**
     * Negative by default, so code reading this signed int cannot assume a positive value.
     */
    public int rotateSpeed360 = -2;
    public String scrollToTopButtonPosition = "left";
    public boolean searchBoxVisible = false;
    /**
     * Comma-separated names with no spaces; tagCloudFields uses the same separator and also allows
     * a 'scope:field' form such as folder:title or webPage:title.
     */
    public String searchFields = "title,comment,name,creator,keywords,regions";
    public String searchNewDays = "";
    public String searchNewLabel = "";
    public String searchNewReference = "dateTaken";
    public boolean searchNewSinceLastVisit = false;
    public String searchNewSource = "none";
    /**
     * Tab-separated list of seven section names; sidebarOrder uses the same separator for thirteen
     * sidebar boxes, and map and customContent appear in both lists.
     */
    public String sectionsOrder = "pages\tfolders\tmap\timages\tneighboringFolders\tcomments\tcustomContent";
    /**
     * All eleven share* switches default to false, as does showShare, so a fresh instance has
     * every sharing option off.
     */
    public boolean shareBluesky = false;
    public boolean shareDigg = false;
    public boolean shareEmail = false;
    public boolean shareFacebook = false;
    public String shareImageDims = "1200x900";
    public boolean shareLink = false;
    public boolean shareLinkedin = false;
    public boolean sharePinterest = false;
    public boolean shareReddit = false;
    public boolean shareThreads = false;
    public boolean shareTumblr = false;
    public boolean shareTwitter = false;
    public boolean shopAskPermissionToEmpty = false;
    public String shopContinueUrl = "";
    public String shopCoupons = "";
    /**
     * A three-letter ISO 4217 currency code.
     */
    public String shopCurrency = "EUR";
    /**
     * Amount, rate, handling, cap and tax settings in the shop group are Strings defaulting to
     * empty, so arithmetic needs parsing first, and Integer.parseInt or Double.parseDouble throws
     * NumberFormatException on an empty string.
     */
    public String shopDiscountMinAmount = "";
    public String shopDiscountMinQuantity = "";
    public String shopDiscountRate = "";
    public String shopHandling = "";
    public String shopId = "";
    public String shopInstructions = "";
    public String shopInstructionsBox = "";
    public String shopLabel = "";
    public String shopMinimalAmount = "";
    public String shopOptionSelectMethod = "combo";
    /**
     * Nine options, one per line as 'label=price'; some prices are two numbers joined by '+', as
     * in 'Poster (50x70 cm)=6.0+0.8', and labels contain spaces and parentheses but no '=', so the
     * first '=' separates label from price.
     */
    public String shopOptions = "Print (9x13 cm)=0.2\n" +
            "Print (10x15 cm)=0.3\n" +
            "Print (13x18 cm)=0.4\n" +
            "Print (20x30 cm)=0.8\n" +
            "Poster (50x70 cm)=6.0+0.8\n" +
            "Poster (70x100 cm)=10.0+1.0\n" +
            "Canvas print (34x34 cm)=6.0+1.0\n" +
            "Canvas print (50x50 cm)=10.0+1.4\n" +
            "Download original=20.0";
    public String shopQuantityCap = "";
    public boolean shopSameWindowCheckout = false;
    public boolean shopSendAlbumName = false;
    public boolean shopSendFolderPath = false;
    public String shopSendItemName = "name";
    public String shopSuccessUrl = "";
    public String shopTax = "";

    public boolean showBottomNavigation = false;
    public String showBreadcrumbPath = "none";
    public boolean showCookiePolicy = false;
    public boolean showDateInHeader = true;
    public boolean showDownload = true;
    public boolean showEmptyFilters = false;
    public boolean showFeedback = false;
    public boolean showFeedbackBtn = false;
    public boolean showFeedbackOnImagePagesOnly = true;
    public boolean showFitToggle = true;
    public boolean showFolderImageCount = true;
    public boolean showFullscreen = false;
    public boolean showImageCount = true;
    public boolean showImageNumbers = false;
    public boolean showMap = false;
    public boolean showMapBtn = false;
    public boolean showModifiedDate = true;
    public boolean showPageExcerpt = true;
    public String showPages = "none";
    public boolean showPhotoData = false;
    public boolean showPhotoDataInRows = false;
    public boolean showPhotoDataLabel = true;
    public String showPriceRange = "";
    public boolean showRegions = true;
    public boolean showShare = false;
    public boolean showShop = false;
    /**
     * showShopBtn and showShopOnImagePagesOnly default true while showShop itself is false, so
     * these flags hold their own values independent of the main switch.
     */
    public boolean showShopBtn = true;
    public boolean showShopOnImagePagesOnly = true;
    public boolean showStartSlideshow = false;
    public boolean showStartStop = true;
    public String showWeblocations = "none";
    public String sidebarHook = "";
    public String sidebarOrder = "map\tshop\tfeedback\tfiltering\ttagCloud\tfolderTree\tzip\texternalLinks\tfacebookBox\ttwitterBox\tcustomContent\tsearchNew\tinstagramBox";
    public String sidebarPosition = "right";
    public boolean sidebarSticky = true;
    public boolean sitemapIncludeSlides = true;
    public boolean slideRedirect = true;
    /**
     * Timing values (sliderDelay, sliderTransitionSpeed, slideshowDelay, transitionSpeed) are ints
     * with no unit recorded in this class, so new values should follow the scale of these
     * defaults.
     */
    public int sliderDelay = 500;
    public int sliderItems = 5;
    public boolean sliderShowCaption = true;
    public boolean sliderThumbsSkip = true;
    public String sliderTransition = "kenburns";
    public int sliderTransitionSpeed = 2000;
    public String sliderType = "none";
    public boolean slideshowAuto = false;
    public int slideshowDelay = 4000;
    public boolean slideshowFullscreen = false;
    public boolean slideshowFullscreenOnlyMobiles = true;
    public boolean slideshowTimingControl = false;
    public String sortData = "\t\tSINGLE_STRING";
    public String sortLabel = "";
    public boolean supportDoubleclick = false;

    public String tagCloudFields = "creator,keywords,regions,folder:title,folder:name,webLocation:title,webPage:title";
    public boolean tagCloudFontVaries = true;
    public String tagCloudLabel = "";
    public String tagCloudSearch = "below";
    public int tagCloudSkipLevels = 1;
    public String tagCloudSort = "name";
    public String tagCloudSource = "none";
    public boolean tagCloudUseFolders = true;
    public boolean tagCloudUsePages = false;
    public boolean tagCloudUseWebLocations = false;
    public String textColor = "#222222";
    public double thumbAspectRatio = 1.0;
    public String thumbCaptionTemplate = "<div class=\"title\">${fileTitle}</div>\n" +
            "<div class=\"comment\">${commentShort}</div>";
    public String thumbGap = "small";
    public boolean thumbGrayscaleEffect = false;
    public String thumbLayout = "vertical";
    public String thumbsHook = "";
    public String titleCaptionTemplate = "<h1>${title}</h1>\n" +
            "<div class=\"description\">${description}</div>";
    public String titlePlacement = "centered";
    public String titleSEOText = "";
    public int topNavigationDepth = 4;
    public int topNavigationHideLong = 16;
    public boolean topNavigationHome = true;
    public boolean topNavigationIncludeFolders = true;
    public boolean topNavigationIncludePages = true;
    public boolean topNavigationIncludePagesBlogOnly = false;
    public boolean topNavigationIncludeWebLocations = false;
    public boolean topNavigationIncludeWebLocationsBlogOnly = false;
    public String topNavigationPlacement = "topbar";
    public boolean topbarSticky = false;
    public String topmenuColor = "#ff111111";
    public int transitionSpeed = 400;
    public String twitterCode = "";
    public String twitterLabel = "Twitter";
    public int twitterPostCount = 5;
    public String uploadPath = "";
    public boolean use360Player = true;
    public boolean useAudioClipButton = false;
    public boolean useAudioClips = true;
    public boolean useAutoPano = true;
    public boolean useBreadcrumbPath = false;
    public boolean useContinueBtn = true;
    public boolean useExpiry = false;
    public boolean useFacebookBox = false;
    public boolean useFavicon = true;

    public boolean useFeedbackSendButton = true;

    public boolean useFilters = false;
    public boolean useFotomoto = false;
    public boolean useGoogleDocs = true;
    public boolean useInstagramBox = false;
    public boolean useJalbumRating = true;
    public boolean useMostphotos = false;
    public boolean useMsServer = false;
    public boolean useNewsfeed = false;
    public boolean usePriceAsSingleOption = false;
    public boolean useRating = false;
    public boolean useRobotsTxt = false;
    /**
     * useSearch defaults true while searchBoxVisible is false; they are separate fields with no
     * link between them in this class.
     */
    public boolean useSearch = true;
    public boolean useSlideshowBtn = false;
    public boolean useSort = false;
    public boolean useSoundClips = true;
    public boolean useTwitterBox = false;
    public boolean videoAutoPlay = false;
    public boolean videoLoop = false;
    public boolean visitorRating = true;
    public boolean webLocationOpenNew = false;
    public boolean writeSitemapXml = false;
    public String zipImages = "none";
    /**
     * Like every field here, a plain public boolean with no accessor, so renaming it changes every
     * place that reads it directly.
     */
    public boolean zoomSlider = false;
}
