/*
 * Fragment-scope counterpart of ActivityBase. It is one abstract type that joins every fragment
 * injector interface, from login and profile screens to search, ski, trip and booking ones. It
 * also includes Hilt's FragmentComponent and the fragment ViewModel-factory entry point. It has no
 * members of its own, so a concrete subclass must implement every inject method of every listed
 * interface. SearchFragmentComponent sits beside SearchFragmentInjector, so whatever it declares
 * also becomes part of this type.
 */
package com.brarivia.brarivia;

import com.brarivia.brarivia.login.LoginFragmentInjector;
import com.brarivia.brarivia.login.LoginProfileFragmentInjector;
import com.brarivia.brarivia.login.ProfileFragmentInjector;
import com.brarivia.brarivia.ui.calendar.CalendarInjector;
import com.brarivia.brarivia.ui.profile.ProfileDetailsFragmentInjector;
import com.brarivia.brarivia.ui.profile.ProfileOverviewFragmentInjector;
import com.brarivia.brarivia.ui.profile.ProfileSettingsFragmentInjector;
import com.brarivia.brarivia.ui.search.SearchFragmentComponent;
import com.brarivia.brarivia.ui.search.SearchFragmentInjector;

import amenities.AmenitiesInjector;

import autocomplete.SearchAutocompleteInjector;

import bookings.BookingFragmentInjector;

import common.CommonInjector;

import datepicker.DatePickerInjector;

import dialogs.DialogInjector;

import login.ui.BookingInjector;
import login.ui.HomeInjector;
import login.ui.ListingInjector;
import login.ui.MapInjector;
import login.ui.ProfileInjector;
import login.ui.SearchInjector;
import login.ui.SettingsInjector;

import fragments.FragmentInjector;

import lists.ListFragmentInjector;

import main.MainFragmentInjector;

import nps.NpsInjector;

import popular.PopularInjector;

import profile.ProfileMainInjector;
import profile.ProfileSectionInjector;

import regions.RegionsInjector;

import search.SearchResultInjector;

import showmore.ShowMoreInjector;

import ski.SkiInjector;

import skiresorts.PelvoRiaInjector;

import skiui.SkiUiInjector;

import tripactions.TripActionsInjector;

import tripcontent.TripContentInjector;

import trips.TripsUiInjector;

import tripselection.TripSelectionInjector;

import updates.UpdateInjector;

/**
 * A fragment's injector must appear here for its inject method to exist on the fragment-scope
 * type. Interfaces declaring identical method signatures merge into one abstract method, while
 * conflicting return types for the same signature would not compile.
 */
public abstract class CompositeBase implements LoginFragmentInjector,
        ProfileFragmentInjector,
        LoginProfileFragmentInjector,
        ProfileInjector,
        BookingInjector,
        SearchInjector,
        MapInjector,
        SettingsInjector,
        HomeInjector,
        ListingInjector,
        CommonInjector,
        MainFragmentInjector,
        BookingFragmentInjector,
        CalendarInjector,
        AmenitiesInjector,
        UpdateInjector,
        FragmentInjector,
        RegionsInjector,
        PopularInjector,
        ShowMoreInjector,
        SearchResultInjector,
        DialogInjector,
        NpsInjector,
        ProfileSettingsFragmentInjector,
        ProfileDetailsFragmentInjector,
        ProfileOverviewFragmentInjector,
        SearchFragmentComponent,
        SearchFragmentInjector,
        SearchAutocompleteInjector,
        DatePickerInjector,
        ListFragmentInjector,
        SkiInjector,
        SkiUiInjector,
        PelvoRiaInjector,
        ProfileSectionInjector,
        ProfileMainInjector,
        TripContentInjector,
        TripActionsInjector,
        TripSelectionInjector,
        TripsUiInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
