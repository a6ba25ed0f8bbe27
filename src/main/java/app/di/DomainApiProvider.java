package app.di;

import api.DomainSuggestApi;

public final class DomainApiProvider implements yr.a_2 {
    /**
     * Creates DomainSuggestApi via provideDomainApi on the given Retrofit; returned through
     * ko.d_2.d.
     */
    public static DomainSuggestApi provideDomainApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideDomainApi(retrofit));
    }
}
