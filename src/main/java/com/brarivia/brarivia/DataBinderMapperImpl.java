/*
 * Turns Android layout resource ids into ViewDataBinding objects for the androidx data binding
 * library, and turns layout tag strings back into resource ids. getDataBinder looks up an R.layout
 * id in layoutIdMap to get a small internal id, reads the tag of the root view, and passes both to
 * one of two create methods. Those methods choose the binding class by matching the tag string
 * exactly, so a width-qualified variant of a layout can get a different class than its default
 * folder. getLayoutId does the reverse lookup through the InnerLayoutIdLookup table. The two
 * tables and the switch cases have to stay consistent with each other, or lookups return null, 0
 * or throw.
 */
package com.brarivia.brarivia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonsBinding;
import app.databinding.AmenitiesBinding;
import app.databinding.AmenitiesBindingImpl;
import app.databinding.AutocompleteItemBinding2;
import app.databinding.ButtonContentBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.CalendarMonthBinding;
import app.databinding.ContactFormBinding;
import app.databinding.ContainerViewBinding;
import app.databinding.CtaCardDataBinding;
import app.databinding.CtaLayoutBinding;
import app.databinding.DetailTextBinding;
import app.databinding.DomainBinding;
import app.databinding.EcoComposeBinding;
import app.databinding.EndOfPhotosCtaBinding;
import app.databinding.EndOfPhotosCtaBinding;
import app.databinding.ExpandableListBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FilterComposeBinding;
import app.databinding.FragmentAlternativeOffersBinding;
import app.databinding.FragmentOfferDetailBinding;
import app.databinding.GalnoRexBinding;
import app.databinding.ImageGalleryBinding;
import app.databinding.ImageGalleryBinding2;
import app.databinding.ImageGalleryBinding3;
import app.databinding.LastImageActionsBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LocationCardBinding;
import app.databinding.LocationItemBinding;
import app.databinding.LocationItemBinding2;
import app.databinding.MainBinding;
import app.databinding.MapOfferBinding;
import app.databinding.NetworkImageBinding;
import app.databinding.OfferCardBinding;
import app.databinding.OfferCardBinding2;
import app.databinding.OfferCardBinding3;
import app.databinding.OfferDetailBinding;
import app.databinding.OfferDetailsBinding;
import app.databinding.OfferDetailsBinding2;
import app.databinding.OfferGalleryBinding;
import app.databinding.OfferItemBinding2;
import app.databinding.PhotoOverlayBinding;
import app.databinding.PoiDetailBinding;
import app.databinding.PoiItemBinding2;
import app.databinding.ProfileBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.RatingSectionBinding;
import app.databinding.ReloadButtonBinding;
import app.databinding.RelativeButtonsBinding;
import app.databinding.RentalCountBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.SearchCalendarBinding;
import app.databinding.SearchDatesBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchQueryFlowBinding;
import app.databinding.SearchResultSpaceBinding;
import app.databinding.SearchResultsBinding2;
import app.databinding.SearchResultsBinding3;
import app.databinding.SearchV2Binding;
import app.databinding.SectionBindingImpl;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding3;
import app.databinding.SingleTextSubBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ThemeItemBinding2;
import app.databinding.TitleContentBinding;
import app.databinding.ToggleSwitchBinding;
import app.databinding.TwoTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for this module, with no instance state. Every table is static and is filled
 * by static initializers, so all instances behave the same. The library can consult this mapper
 * and also the mappers returned by collectDependencies, which is why an unknown layout returns
 * null here instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 66 without gaps, in the same order as the puts in the static block
   * below. Each value decides which create method handles the layout: ids 1 to 50 go to the first
   * group and 51 to 66 to the second. Reusing a value would make two layouts share one switch
   * case. Javac would reject that as a duplicate case label in the switch that holds both.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMBAR = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYIMAGELISTGALLERY = 3;

  private static final int LAYOUT_ACTIVITYOFFERAMENITIES = 4;

  private static final int LAYOUT_ACTIVITYOFFERDETAILS = 5;

  private static final int LAYOUT_ACTIVITYOFFERPOIMAP = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ALTERNATIVEOFFERS = 8;

  private static final int LAYOUT_BOTTOMSHEETAMENITIES = 9;

  private static final int LAYOUT_BOTTOMSHEETECOAMENITIES = 10;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 11;

  private static final int LAYOUT_BOTTOMSHEETGUESTSPICKERV2 = 12;

  private static final int LAYOUT_BOTTOMSHEETMAPOFFER = 13;

  private static final int LAYOUT_CELLDOMAIN = 14;

  private static final int LAYOUT_CELLFAQANSWER = 15;

  private static final int LAYOUT_CELLFAQQUESTION = 16;

  private static final int LAYOUT_CELLFEATUREDLOCATION = 17;

  private static final int LAYOUT_CELLIMAGEGALLERY = 18;

  private static final int LAYOUT_CELLLOCATION = 19;

  private static final int LAYOUT_CELLRECENTLYVIEWEDAPARTMENT = 20;

  private static final int LAYOUT_CROPPEDNETWORKIMAGE = 21;

  private static final int LAYOUT_EMPTYSEARCH = 22;

  private static final int LAYOUT_ENDOFPHOTOS = 23;

  private static final int LAYOUT_ENDOFPHOTOSBCOM = 24;

  private static final int LAYOUT_ENDOFPHOTOSCTA = 25;

  private static final int LAYOUT_ERROR = 26;

  private static final int LAYOUT_FRAGMENTAUTOCOMPLETE = 27;

  private static final int LAYOUT_FRAGMENTDATEPERSONPICKER = 28;

  private static final int LAYOUT_FRAGMENTPROFILE = 29;

  private static final int LAYOUT_FRAGMENTPROFILEV2 = 30;

  private static final int LAYOUT_FRAGMENTRESULTS = 31;

  private static final int LAYOUT_FRAGMENTSEARCH = 32;

  private static final int LAYOUT_HEADERLATESTSEARCHES = 33;

  private static final int LAYOUT_HEADERMOSTPOPULARSEARCHES = 34;

  private static final int LAYOUT_HEADERPINRESULTS = 35;

  private static final int LAYOUT_HEADERREGIONS = 36;

  private static final int LAYOUT_HEADERSEARCHRESULTS = 37;

  private static final int LAYOUT_IMAGECAROUSEL = 38;

  private static final int LAYOUT_IMAGECAROUSELBIGARROWS = 39;

  private static final int LAYOUT_IMAGECAROUSELDETAILSPAGE = 40;

  private static final int LAYOUT_ITEMLOCALSETTINGS = 41;

  private static final int LAYOUT_ITEMROWOFFERPOILAYOUT = 42;

  private static final int LAYOUT_MONTH = 43;

  private static final int LAYOUT_OFFERAMENITIES = 44;

  private static final int LAYOUT_OFFERPOI = 45;

  private static final int LAYOUT_OFFERSHORTSEARCH = 46;

  private static final int LAYOUT_POIPICTURES = 47;

  private static final int LAYOUT_POPUPINSTALL = 48;

  private static final int LAYOUT_POPUPREVIEW = 49;

  /**
   * The last id in the first group. The next constant starts the second group, so moving layouts
   * across this boundary means moving their switch cases as well.
   */
  private static final int LAYOUT_POPUPREVIEWSORRY = 50;

  /**
   * The first id that getDataBinder sends to createBindingsSecondGroup, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_POPUPREVIEWTHANKS = 51;

  private static final int LAYOUT_POPUPUPDATE = 52;

  private static final int LAYOUT_PRICECOMPARISON = 53;

  private static final int LAYOUT_RECOMMENDEDOFFERSLIST = 54;

  private static final int LAYOUT_ROWALTERNATIVEOFFER = 55;

  private static final int LAYOUT_ROWCHARACTERSTIC = 56;

  private static final int LAYOUT_ROWLASTSEARCH = 57;

  private static final int LAYOUT_ROWMOSTPOPULAR = 58;

  private static final int LAYOUT_ROWRATINGDETAIL = 59;

  private static final int LAYOUT_ROWSUGGESTEDTHEME = 60;

  private static final int LAYOUT_ROWSUGGESTION = 61;

  private static final int LAYOUT_ROWTRIPOFFERGRIDNEW = 62;

  private static final int LAYOUT_ROWTRIPOFFERNEW = 63;

  private static final int LAYOUT_SELECTEDOFFER = 64;

  private static final int LAYOUT_TITLEDLIST = 65;

  /**
   * The highest id in use. A new layout would take 67, which getDataBinder sends to the second
   * group, and its case would belong in createBindingsSecondGroup.
   */
  private static final int LAYOUT_CTACARD = 66;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 is the "unknown layout"
   * result. That is why every internal id starts at 1 and getDataBinder tests for a value above 0.
   * The initial capacity of 66 matches the 66 layouts registered below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(66);

  static {
    // Runs once, when the class is initialised, and fills layoutIdMap before any getDataBinder
    // call can read it. A layout id that never gets a put here reads back as 0, and both
    // getDataBinder overloads return null for it instead of throwing.
    layoutIdMap.put(R.layout.activity_bottom_bar, LAYOUT_ACTIVITYBOTTOMBAR);
    layoutIdMap.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIdMap.put(R.layout.activity_image_list_gallery, LAYOUT_ACTIVITYIMAGELISTGALLERY);
    layoutIdMap.put(R.layout.activity_offer_amenities, LAYOUT_ACTIVITYOFFERAMENITIES);
    layoutIdMap.put(R.layout.activity_offer_details, LAYOUT_ACTIVITYOFFERDETAILS);
    layoutIdMap.put(R.layout.activity_offer_poi_map, LAYOUT_ACTIVITYOFFERPOIMAP);
    layoutIdMap.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdMap.put(R.layout.alternative_offers, LAYOUT_ALTERNATIVEOFFERS);
    layoutIdMap.put(R.layout.bottom_sheet_amenities, LAYOUT_BOTTOMSHEETAMENITIES);
    layoutIdMap.put(R.layout.bottom_sheet_eco_amenities, LAYOUT_BOTTOMSHEETECOAMENITIES);
    layoutIdMap.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    layoutIdMap.put(R.layout.bottom_sheet_guests_picker_v2, LAYOUT_BOTTOMSHEETGUESTSPICKERV2);
    layoutIdMap.put(R.layout.bottom_sheet_map_offer, LAYOUT_BOTTOMSHEETMAPOFFER);
    layoutIdMap.put(R.layout.cell_domain, LAYOUT_CELLDOMAIN);
    layoutIdMap.put(R.layout.cell_faq_answer, LAYOUT_CELLFAQANSWER);
    layoutIdMap.put(R.layout.cell_faq_question, LAYOUT_CELLFAQQUESTION);
    layoutIdMap.put(R.layout.cell_featured_location, LAYOUT_CELLFEATUREDLOCATION);
    layoutIdMap.put(R.layout.cell_image_gallery, LAYOUT_CELLIMAGEGALLERY);
    layoutIdMap.put(R.layout.cell_location, LAYOUT_CELLLOCATION);
    layoutIdMap.put(R.layout.cell_recently_viewed_apartment, LAYOUT_CELLRECENTLYVIEWEDAPARTMENT);
    layoutIdMap.put(R.layout.cropped_network_image, LAYOUT_CROPPEDNETWORKIMAGE);
    layoutIdMap.put(R.layout.empty_search, LAYOUT_EMPTYSEARCH);
    layoutIdMap.put(R.layout.end_of_photos, LAYOUT_ENDOFPHOTOS);
    layoutIdMap.put(R.layout.end_of_photos_bcom, LAYOUT_ENDOFPHOTOSBCOM);
    layoutIdMap.put(R.layout.end_of_photos_cta, LAYOUT_ENDOFPHOTOSCTA);
    layoutIdMap.put(R.layout.error, LAYOUT_ERROR);
    layoutIdMap.put(R.layout.fragment_autocomplete, LAYOUT_FRAGMENTAUTOCOMPLETE);
    layoutIdMap.put(R.layout.fragment_date_person_picker, LAYOUT_FRAGMENTDATEPERSONPICKER);
    layoutIdMap.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdMap.put(R.layout.fragment_profile_v2, LAYOUT_FRAGMENTPROFILEV2);
    layoutIdMap.put(R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
    layoutIdMap.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdMap.put(R.layout.header_latest_searches, LAYOUT_HEADERLATESTSEARCHES);
    layoutIdMap.put(R.layout.header_most_popular_searches, LAYOUT_HEADERMOSTPOPULARSEARCHES);
    layoutIdMap.put(R.layout.header_pin_results, LAYOUT_HEADERPINRESULTS);
    layoutIdMap.put(R.layout.header_regions, LAYOUT_HEADERREGIONS);
    layoutIdMap.put(R.layout.header_search_results, LAYOUT_HEADERSEARCHRESULTS);
    layoutIdMap.put(R.layout.image_carousel, LAYOUT_IMAGECAROUSEL);
    layoutIdMap.put(R.layout.image_carousel_big_arrows, LAYOUT_IMAGECAROUSELBIGARROWS);
    layoutIdMap.put(R.layout.image_carousel_details_page, LAYOUT_IMAGECAROUSELDETAILSPAGE);
    layoutIdMap.put(R.layout.item_local_settings, LAYOUT_ITEMLOCALSETTINGS);
    layoutIdMap.put(R.layout.item_row_offer_poi_layout, LAYOUT_ITEMROWOFFERPOILAYOUT);
    layoutIdMap.put(R.layout.month, LAYOUT_MONTH);
    layoutIdMap.put(R.layout.offer_amenities, LAYOUT_OFFERAMENITIES);
    layoutIdMap.put(R.layout.offer_poi, LAYOUT_OFFERPOI);
    layoutIdMap.put(R.layout.offer_short_search, LAYOUT_OFFERSHORTSEARCH);
    layoutIdMap.put(R.layout.poi_pictures, LAYOUT_POIPICTURES);
    layoutIdMap.put(R.layout.popup_install, LAYOUT_POPUPINSTALL);
    layoutIdMap.put(R.layout.popup_review, LAYOUT_POPUPREVIEW);
    layoutIdMap.put(R.layout.popup_review_sorry, LAYOUT_POPUPREVIEWSORRY);
    layoutIdMap.put(R.layout.popup_review_thanks, LAYOUT_POPUPREVIEWTHANKS);
    layoutIdMap.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
    layoutIdMap.put(R.layout.price_comparison, LAYOUT_PRICECOMPARISON);
    layoutIdMap.put(R.layout.recommended_offers_list, LAYOUT_RECOMMENDEDOFFERSLIST);
    layoutIdMap.put(R.layout.row_alternative_offer, LAYOUT_ROWALTERNATIVEOFFER);
    layoutIdMap.put(R.layout.row_characterstic, LAYOUT_ROWCHARACTERSTIC);
    layoutIdMap.put(R.layout.row_last_search, LAYOUT_ROWLASTSEARCH);
    layoutIdMap.put(R.layout.row_most_popular, LAYOUT_ROWMOSTPOPULAR);
    layoutIdMap.put(R.layout.row_rating_detail, LAYOUT_ROWRATINGDETAIL);
    layoutIdMap.put(R.layout.row_suggested_theme, LAYOUT_ROWSUGGESTEDTHEME);
    layoutIdMap.put(R.layout.row_suggestion, LAYOUT_ROWSUGGESTION);
    layoutIdMap.put(R.layout.row_trip_offer_grid_new, LAYOUT_ROWTRIPOFFERGRIDNEW);
    layoutIdMap.put(R.layout.row_trip_offer_new, LAYOUT_ROWTRIPOFFERNEW);
    layoutIdMap.put(R.layout.selected_offer, LAYOUT_SELECTEDOFFER);
    layoutIdMap.put(R.layout.titled_list, LAYOUT_TITLEDLIST);
    layoutIdMap.put(R.layout.cta_card, LAYOUT_CTACARD);
  }

  /**
   * Returns a new list on every call, holding one new instance of the baseAdapters mapper that
   * ships with the data binding library. The library can ask that mapper about layouts this class
   * does not know. The list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50. Each case checks the tag with the literal's equals, so a null
   * tag or a tag that is not a String does not match and causes no NullPointerException. When no
   * tag string of a known id matches, the case throws IllegalArgumentException instead of
   * returning null. So a layout this mapper owns, but whose tag was edited, fails loudly. Returns
   * null only for an id that has no case here.
   */
  private ViewDataBinding createBindingsFirstGroup(DataBindingComponent component, View view, int internalId,
                                                   Object tag) {
    switch(internalId) {
      // activity_bottom_bar has two variants. The w600dp folder variant gets MainBinding and the
      // default folder gets SearchFragmentBinding. The two strings differ, so the order of the two
      // checks does not change the result.
      case  LAYOUT_ACTIVITYBOTTOMBAR: {
        if ("layout-w600dp/activity_bottom_bar_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        if ("layout/activity_bottom_bar_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        // The message joins the received tag through string concatenation, which calls toString on
        // it, so the log shows what tag the view actually carried.
        throw new IllegalArgumentException("The tag for activity_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGELISTGALLERY: {
        if ("layout/activity_image_list_gallery_0".equals(tag)) {
          return new OfferGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_list_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERAMENITIES: {
        if ("layout/activity_offer_amenities_0".equals(tag)) {
          return new OfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_amenities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERDETAILS: {
        if ("layout/activity_offer_details_0".equals(tag)) {
          return new FragmentOfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERPOIMAP: {
        if ("layout/activity_offer_poi_map_0".equals(tag)) {
          return new MapOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_poi_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ALTERNATIVEOFFERS: {
        if ("layout/alternative_offers_0".equals(tag)) {
          return new FragmentAlternativeOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alternative_offers is invalid. Received: " + tag);
      }
      // bottom_sheet_amenities builds AmenitiesBinding, while offer_amenities further down builds
      // AmenitiesBindingImpl. The two layouts map to separate classes.
      case  LAYOUT_BOTTOMSHEETAMENITIES: {
        if ("layout/bottom_sheet_amenities_0".equals(tag)) {
          return new AmenitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_amenities is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETECOAMENITIES: {
        if ("layout/bottom_sheet_eco_amenities_0".equals(tag)) {
          return new EcoComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_eco_amenities is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFILTER: {
        if ("layout/bottom_sheet_filter_0".equals(tag)) {
          return new FilterComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUESTSPICKERV2: {
        if ("layout/bottom_sheet_guests_picker_v2_0".equals(tag)) {
          return new GalnoRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guests_picker_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMAPOFFER: {
        if ("layout/bottom_sheet_map_offer_0".equals(tag)) {
          return new CtaLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_map_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLDOMAIN: {
        if ("layout/cell_domain_0".equals(tag)) {
          return new DomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_domain is invalid. Received: " + tag);
      }
      // cell_faq_answer and cell_faq_question map to different classes, SingleTextBinding and
      // SingleTextSubBinding. Swapping them would bind each view with the other layout's class.
      case  LAYOUT_CELLFAQANSWER: {
        if ("layout/cell_faq_answer_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_faq_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFAQQUESTION: {
        if ("layout/cell_faq_question_0".equals(tag)) {
          return new SingleTextSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_faq_question is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFEATUREDLOCATION: {
        if ("layout/cell_featured_location_0".equals(tag)) {
          return new LocationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_featured_location is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLIMAGEGALLERY: {
        if ("layout/cell_image_gallery_0".equals(tag)) {
          return new NetworkImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLOCATION: {
        if ("layout/cell_location_0".equals(tag)) {
          return new LocationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLRECENTLYVIEWEDAPARTMENT: {
        if ("layout/cell_recently_viewed_apartment_0".equals(tag)) {
          return new OfferCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_recently_viewed_apartment is invalid. Received: " + tag);
      }
      case  LAYOUT_CROPPEDNETWORKIMAGE: {
        if ("layout/cropped_network_image_0".equals(tag)) {
          return new RelativeButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cropped_network_image is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSEARCH: {
        if ("layout/empty_search_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDOFPHOTOS: {
        if ("layout/end_of_photos_0".equals(tag)) {
          return new LastImageActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_of_photos is invalid. Received: " + tag);
      }
      // end_of_photos_bcom and end_of_photos_cta both produce EndOfPhotosCtaBinding. The two
      // layouts share one binding class but keep separate internal ids and separate tag strings.
      case  LAYOUT_ENDOFPHOTOSBCOM: {
        if ("layout/end_of_photos_bcom_0".equals(tag)) {
          return new EndOfPhotosCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_of_photos_bcom is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDOFPHOTOSCTA: {
        if ("layout/end_of_photos_cta_0".equals(tag)) {
          return new EndOfPhotosCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_of_photos_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_ERROR: {
        if ("layout/error_0".equals(tag)) {
          return new ReloadButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOCOMPLETE: {
        if ("layout/fragment_autocomplete_0".equals(tag)) {
          return new SearchV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_autocomplete is invalid. Received: " + tag);
      }
      // For fragment_date_person_picker, the w820dp variant builds SearchDatesBinding and the
      // default folder builds SearchCalendarBinding. A tag from either folder gives a different
      // class for the same R.layout id.
      case  LAYOUT_FRAGMENTDATEPERSONPICKER: {
        if ("layout-w820dp/fragment_date_person_picker_0".equals(tag)) {
          return new SearchDatesBinding(component, view);
        }
        if ("layout/fragment_date_person_picker_0".equals(tag)) {
          return new SearchCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_person_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEV2: {
        if ("layout/fragment_profile_v2_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_v2 is invalid. Received: " + tag);
      }
      // Here the default folder is tested before the w600dp folder, the reverse of
      // activity_bottom_bar. The order does not matter, because each tag string can match only one
      // check.
      case  LAYOUT_FRAGMENTRESULTS: {
        if ("layout/fragment_results_0".equals(tag)) {
          return new SearchResultsBinding2(component, view);
        }
        if ("layout-w600dp/fragment_results_0".equals(tag)) {
          return new SearchResultsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new ContainerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLATESTSEARCHES: {
        if ("layout/header_latest_searches_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for header_latest_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMOSTPOPULARSEARCHES: {
        if ("layout/header_most_popular_searches_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for header_most_popular_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPINRESULTS: {
        if ("layout/header_pin_results_0".equals(tag)) {
          return new RentalCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_pin_results is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERREGIONS: {
        if ("layout/header_regions_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_regions is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSEARCHRESULTS: {
        if ("layout/header_search_results_0".equals(tag)) {
          return new SearchResultSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECAROUSEL: {
        if ("layout/image_carousel_0".equals(tag)) {
          return new ImageGalleryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for image_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECAROUSELBIGARROWS: {
        if ("layout/image_carousel_big_arrows_0".equals(tag)) {
          return new ImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_carousel_big_arrows is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECAROUSELDETAILSPAGE: {
        if ("layout/image_carousel_details_page_0".equals(tag)) {
          return new ImageGalleryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for image_carousel_details_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALSETTINGS: {
        if ("layout/item_local_settings_0".equals(tag)) {
          return new ToggleSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROWOFFERPOILAYOUT: {
        if ("layout/item_row_offer_poi_layout_0".equals(tag)) {
          return new PoiItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_offer_poi_layout is invalid. Received: " + tag);
      }
      // month is the other layout with a w820dp variant. That variant gets CalendarDayBinding and
      // the default folder gets CalendarMonthBinding.
      case  LAYOUT_MONTH: {
        if ("layout-w820dp/month_0".equals(tag)) {
          return new CalendarDayBinding(component, view);
        }
        if ("layout/month_0".equals(tag)) {
          return new CalendarMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for month is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERAMENITIES: {
        if ("layout/offer_amenities_0".equals(tag)) {
          return new AmenitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_amenities is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPOI: {
        if ("layout/offer_poi_0".equals(tag)) {
          return new PoiDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSHORTSEARCH: {
        if ("layout/offer_short_search_0".equals(tag)) {
          return new OfferItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_short_search is invalid. Received: " + tag);
      }
      case  LAYOUT_POIPICTURES: {
        if ("layout/poi_pictures_0".equals(tag)) {
          return new PhotoOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINSTALL: {
        if ("layout/popup_install_0".equals(tag)) {
          return new ButtonContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_install is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPREVIEW: {
        if ("layout/popup_review_0".equals(tag)) {
          return new RatingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_review is invalid. Received: " + tag);
      }
      // The last case of the first group, internal id 50.
      case  LAYOUT_POPUPREVIEWSORRY: {
        if ("layout/popup_review_sorry_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_review_sorry is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not between 1 and 50. getDataBinder sends only ids 1 to 50
    // here, so it never reaches this line through that path.
    return null;
  }

  /**
   * Handles internal ids 51 to 66 with the same rules as the first group: an exact tag match
   * builds the binding, a wrong tag throws IllegalArgumentException, and an id with no case
   * returns null.
   */
  private ViewDataBinding createBindingsSecondGroup(DataBindingComponent component, View view, int internalId,
                                                    Object tag) {
    switch(internalId) {
      case  LAYOUT_POPUPREVIEWTHANKS: {
        if ("layout/popup_review_thanks_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_review_thanks is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUPDATE: {
        if ("layout/popup_update_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICECOMPARISON: {
        if ("layout/price_comparison_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDEDOFFERSLIST: {
        if ("layout/recommended_offers_list_0".equals(tag)) {
          return new ExpandableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommended_offers_list is invalid. Received: " + tag);
      }
      // For row_alternative_offer, the w600dp tag gives OfferDetailsBinding2 and the default tag
      // gives OfferDetailsBinding.
      case  LAYOUT_ROWALTERNATIVEOFFER: {
        if ("layout-w600dp/row_alternative_offer_0".equals(tag)) {
          return new OfferDetailsBinding2(component, view);
        }
        if ("layout/row_alternative_offer_0".equals(tag)) {
          return new OfferDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alternative_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHARACTERSTIC: {
        if ("layout/row_characterstic_0".equals(tag)) {
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_characterstic is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLASTSEARCH: {
        if ("layout/row_last_search_0".equals(tag)) {
          return new SearchQueryFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_last_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMOSTPOPULAR: {
        if ("layout/row_most_popular_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_most_popular is invalid. Received: " + tag);
      }
      // row_rating_detail is the only layout whose binding is built from a View array. The single
      // root view is wrapped in a one-element array here, and the View[] overload of getDataBinder
      // passes its whole array to the same constructor.
      case  LAYOUT_ROWRATINGDETAIL: {
        if ("layout/row_rating_detail_0".equals(tag)) {
          return new TwoTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for row_rating_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSUGGESTEDTHEME: {
        if ("layout/row_suggested_theme_0".equals(tag)) {
          return new ThemeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_suggested_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSUGGESTION: {
        if ("layout/row_suggestion_0".equals(tag)) {
          return new AutocompleteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRIPOFFERGRIDNEW: {
        if ("layout/row_trip_offer_grid_new_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trip_offer_grid_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRIPOFFERNEW: {
        if ("layout/row_trip_offer_new_0".equals(tag)) {
          return new OfferCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trip_offer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEDOFFER: {
        if ("layout/selected_offer_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEDLIST: {
        if ("layout/titled_list_0".equals(tag)) {
          return new SectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for titled_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CTACARD: {
        if ("layout/cta_card_0".equals(tag)) {
          return new CtaCardDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cta_card is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 66, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * The single-view lookup. It translates layoutId, checks that the view carries a tag, and picks
   * the create method from the internal id. Trace: R.layout.popup_review_thanks maps to 51, (51 -
   * 1) / 50 = 1 sends it to createBindingsSecondGroup, and the tag "layout/popup_review_thanks_0"
   * returns an ActionButtonsBinding. An unknown layoutId returns null. A known one with a null tag
   * throws RuntimeException, and a known one with an unexpected tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = layoutIdMap.get(layoutId);
    if(internalId > 0) {
      // The tag is read only from the root view passed in. Every case compares against this value,
      // so a root view whose tag was replaced after inflation fails the match.
      Object tag = view.getTag();
      if(tag == null) {
        // The null check comes after the layout lookup. A view of a layout this mapper does not
        // know is never asked for a tag and simply gets null.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50, one create method per group.
      int switchIndex = ((internalId - 1) / 50);
      // Ids 1 to 50 go to the first group and 51 to 66 to the second. For example, id 50 gives (50
      // - 1) / 50 = 0, and id 51 gives (51 - 1) / 50 = 1. A new id from 67 up to 100 still lands
      // in case 1, so its case must be added to createBindingsSecondGroup. An id of 101 or more
      // gives index 2, which has no case here and yields null.
      switch(switchIndex) {
        case 0: {
          return createBindingsFirstGroup(component, view, internalId, tag);
        }
        case 1: {
          return createBindingsSecondGroup(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-view lookup. A null or empty array returns null before any table is read, which
   * keeps views[0] below from failing. Only the first view's tag is checked, and only
   * row_rating_detail has a case. Every other layout, known or unknown, returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIdMap.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A direct switch with no grouping, because this overload has just one case, id 59.
      switch(internalId) {
        case  LAYOUT_ROWRATINGDETAIL: {
          if ("layout/row_rating_detail_0".equals(tag)) {
            // The whole array goes to the constructor, not only the first view.
            return new TwoTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for row_rating_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The reverse of layoutIdMap, from a tag string to an R.layout id. A null tag and a tag with no
   * entry both return 0. Both "layout-w600dp/fragment_results_0" and "layout/fragment_results_0"
   * return R.layout.fragment_results, because qualifier variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup, so that table is built on the first
    // getLayoutId call and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Always returns null, whatever localId is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR name table is kept for this module, so every id is unknown.
    return null;
  }

  /**
   * Holds the tag-to-layout table in its own class, so the table is filled only when getLayoutId
   * first needs it. The getDataBinder paths never touch this class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 71 keys: one per tag, including the qualifier variants. Several keys therefore
     * share one R.layout value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key is the exact tag string that the create methods compare against. A key that is
      // spelled differently from its case would let getLayoutId find a layout whose binding
      // getDataBinder then rejects.
      sKeys.put("layout-w600dp/activity_bottom_bar_0", R.layout.activity_bottom_bar);
      sKeys.put("layout/activity_bottom_bar_0", R.layout.activity_bottom_bar);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_image_list_gallery_0", R.layout.activity_image_list_gallery);
      sKeys.put("layout/activity_offer_amenities_0", R.layout.activity_offer_amenities);
      sKeys.put("layout/activity_offer_details_0", R.layout.activity_offer_details);
      sKeys.put("layout/activity_offer_poi_map_0", R.layout.activity_offer_poi_map);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/alternative_offers_0", R.layout.alternative_offers);
      sKeys.put("layout/bottom_sheet_amenities_0", R.layout.bottom_sheet_amenities);
      sKeys.put("layout/bottom_sheet_eco_amenities_0", R.layout.bottom_sheet_eco_amenities);
      sKeys.put("layout/bottom_sheet_filter_0", R.layout.bottom_sheet_filter);
      sKeys.put("layout/bottom_sheet_guests_picker_v2_0", R.layout.bottom_sheet_guests_picker_v2);
      sKeys.put("layout/bottom_sheet_map_offer_0", R.layout.bottom_sheet_map_offer);
      sKeys.put("layout/cell_domain_0", R.layout.cell_domain);
      sKeys.put("layout/cell_faq_answer_0", R.layout.cell_faq_answer);
      sKeys.put("layout/cell_faq_question_0", R.layout.cell_faq_question);
      sKeys.put("layout/cell_featured_location_0", R.layout.cell_featured_location);
      sKeys.put("layout/cell_image_gallery_0", R.layout.cell_image_gallery);
      sKeys.put("layout/cell_location_0", R.layout.cell_location);
      sKeys.put("layout/cell_recently_viewed_apartment_0", R.layout.cell_recently_viewed_apartment);
      sKeys.put("layout/cropped_network_image_0", R.layout.cropped_network_image);
      sKeys.put("layout/empty_search_0", R.layout.empty_search);
      sKeys.put("layout/end_of_photos_0", R.layout.end_of_photos);
      sKeys.put("layout/end_of_photos_bcom_0", R.layout.end_of_photos_bcom);
      sKeys.put("layout/end_of_photos_cta_0", R.layout.end_of_photos_cta);
      sKeys.put("layout/error_0", R.layout.error);
      sKeys.put("layout/fragment_autocomplete_0", R.layout.fragment_autocomplete);
      // The two fragment_date_person_picker keys, like the other pairs for activity_bottom_bar,
      // fragment_results, month and row_alternative_offer, point to the same R.layout id. These
      // five pairs are why this table has five more keys than layoutIdMap has entries.
      sKeys.put("layout-w820dp/fragment_date_person_picker_0", R.layout.fragment_date_person_picker);
      sKeys.put("layout/fragment_date_person_picker_0", R.layout.fragment_date_person_picker);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_v2_0", R.layout.fragment_profile_v2);
      sKeys.put("layout/fragment_results_0", R.layout.fragment_results);
      sKeys.put("layout-w600dp/fragment_results_0", R.layout.fragment_results);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/header_latest_searches_0", R.layout.header_latest_searches);
      sKeys.put("layout/header_most_popular_searches_0", R.layout.header_most_popular_searches);
      sKeys.put("layout/header_pin_results_0", R.layout.header_pin_results);
      sKeys.put("layout/header_regions_0", R.layout.header_regions);
      sKeys.put("layout/header_search_results_0", R.layout.header_search_results);
      sKeys.put("layout/image_carousel_0", R.layout.image_carousel);
      sKeys.put("layout/image_carousel_big_arrows_0", R.layout.image_carousel_big_arrows);
      sKeys.put("layout/image_carousel_details_page_0", R.layout.image_carousel_details_page);
      sKeys.put("layout/item_local_settings_0", R.layout.item_local_settings);
      sKeys.put("layout/item_row_offer_poi_layout_0", R.layout.item_row_offer_poi_layout);
      sKeys.put("layout-w820dp/month_0", R.layout.month);
      sKeys.put("layout/month_0", R.layout.month);
      sKeys.put("layout/offer_amenities_0", R.layout.offer_amenities);
      sKeys.put("layout/offer_poi_0", R.layout.offer_poi);
      sKeys.put("layout/offer_short_search_0", R.layout.offer_short_search);
      sKeys.put("layout/poi_pictures_0", R.layout.poi_pictures);
      sKeys.put("layout/popup_install_0", R.layout.popup_install);
      sKeys.put("layout/popup_review_0", R.layout.popup_review);
      sKeys.put("layout/popup_review_sorry_0", R.layout.popup_review_sorry);
      sKeys.put("layout/popup_review_thanks_0", R.layout.popup_review_thanks);
      sKeys.put("layout/popup_update_0", R.layout.popup_update);
      sKeys.put("layout/price_comparison_0", R.layout.price_comparison);
      sKeys.put("layout/recommended_offers_list_0", R.layout.recommended_offers_list);
      sKeys.put("layout-w600dp/row_alternative_offer_0", R.layout.row_alternative_offer);
      sKeys.put("layout/row_alternative_offer_0", R.layout.row_alternative_offer);
      sKeys.put("layout/row_characterstic_0", R.layout.row_characterstic);
      sKeys.put("layout/row_last_search_0", R.layout.row_last_search);
      sKeys.put("layout/row_most_popular_0", R.layout.row_most_popular);
      // row_rating_detail has one key here, even though two getDataBinder overloads accept it.
      // Both overloads test the same tag string.
      sKeys.put("layout/row_rating_detail_0", R.layout.row_rating_detail);
      sKeys.put("layout/row_suggested_theme_0", R.layout.row_suggested_theme);
      sKeys.put("layout/row_suggestion_0", R.layout.row_suggestion);
      sKeys.put("layout/row_trip_offer_grid_new_0", R.layout.row_trip_offer_grid_new);
      sKeys.put("layout/row_trip_offer_new_0", R.layout.row_trip_offer_new);
      sKeys.put("layout/selected_offer_0", R.layout.selected_offer);
      sKeys.put("layout/titled_list_0", R.layout.titled_list);
      // Adding a layout means changing four places together: a key here, a LAYOUT_ constant, a put
      // in layoutIdMap, and a case in the create method whose group covers the new id.
      sKeys.put("layout/cta_card_0", R.layout.cta_card);
    }
  }
}
