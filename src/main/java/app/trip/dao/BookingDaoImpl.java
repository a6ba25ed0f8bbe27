/*
 * Stores bookings in one `booking` table through Room and reads them back, flattening each nested
 * BookingEntity into 57 columns. Nested objects are spread over prefixed columns, and list, map
 * and object fields are turned into strings by type converters. Four adapters and one shared
 * statement are built once in the constructor: insert-or-ignore, delete by uuid, update-or-abort
 * and update-or-replace (both keyed by uuid), plus delete-all. Each public write runs one of them
 * inside a transaction. Every read runs SELECT * and rebuilds the nested objects column by column,
 * either as a live list, a live single booking, a blocking lookup or a suspending lookup by
 * details_bookingId. Converter instances are fetched lazily from the database and cached in fields
 * that every bind and read path shares.
 */
package app.trip.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarivia.brarivia.data.local.model.BookingEntity;
import com.brarivia.brarivia.data.local.model.ReviewInteraction;
import com.brarivia.brarivia.data.model.booking.CostType;
import com.brarivia.brarivia.model.search.CheckinCheckout;
import com.brarivia.brarivia.model.search.HouseRules;

import converter.CancellationPolicyConverter;
import converter.CancellationPolicyV2Converter;
import converter.CheckinCheckoutConverter;
import converter.CostsConverter;
import converter.DateConverter;
import converter.FailedPaymentConverter;
import converter.GuestDetailsConverter;
import converter.HouseRulesConverter;
import converter.PaymentRateConverter;
import converter.PaymentStepConverter;
import converter.PriceReceiptConverter;
import converter.PriceValueConverter;
import converter.ReviewInteractionConverter;
import converter.StringListConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the abstract BookingDao. saveBooking and clearBookings have their bodies in the
 * superclass, and this class only wraps them in transactions. Every other public method here
 * builds its own SQL through the adapters and queries below.
 */
public final class BookingDaoImpl extends BookingDao {
  /**
   * The database that every adapter, shared statement, query and transaction in this class runs
   * against. It is also where the lazy getters fetch converter instances from.
   */
  private final RoomDatabase __db;

  /**
   * Writer used by insertBooking and insertBookingAsync. Because its statement is INSERT OR
   * IGNORE, a conflicting row is skipped without an exception and insertAndReturnId reports -1.
   * Each caller handles that -1 in its own way.
   */
  private final EntityInsertionAdapter<BookingEntity> __insertionAdapterOfBookingEntity;

  /**
   * Used only by deleteBookingAsync. It matches rows by uuid alone, so no other field of the
   * passed entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BookingEntity> __deletionAdapterOfBookingEntity;

  /**
   * Used only by updateBookingAsync. With UPDATE OR ABORT, a constraint conflict throws and the
   * statement's changes are undone.
   */
  private final EntityDeletionOrUpdateAdapter<BookingEntity> __updateAdapterOfBookingEntity;

  /**
   * Used only by updateBooking. With UPDATE OR REPLACE, SQLite removes any other row that would
   * clash on a uniqueness constraint and then applies the update, instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<BookingEntity> __replaceAdapterOfBookingEntity;

  /**
   * A single compiled statement that deleteAllBookings borrows with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Created directly instead of being fetched from the database, so it exists from construction
   * and has no lazy getter. It converts the checkin, checkout and createdAt Date values to Long
   * timestamps for storage and back on read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * This field and the twelve converter fields after it start out null. Each is filled on first
   * use by its synchronized getter, which asks the database for the instance. Code should read
   * them only through those getters, never directly.
   */
  private StringListConverter __stringListConverter;

  /**
   * Serves the top-level reviewInteraction column. The review_ columns are separate: they are
   * plain scalar columns and need no converter.
   */
  private ReviewInteractionConverter __reviewInteractionConverter;

  private GuestDetailsConverter __guestDetailsConverter;

  /**
   * The first of two cancellation-policy converters. It handles the list-valued
   * details_cancellationPolicy column; the V2 converter below handles
   * details_cancellationPolicyV2.
   */
  private CancellationPolicyConverter __cancellationPolicyConverter;

  private CancellationPolicyV2Converter __cancellationPolicyV2Converter;

  private PaymentRateConverter __paymentRateConverter;

  /**
   * Turns the cost map, keyed by CostType with a list of cost entities per key, into the single
   * details_costs string and back.
   */
  private CostsConverter __costsConverter;

  private PriceReceiptConverter __priceReceiptConverter;

  private PaymentStepConverter __paymentStepConverter;

  /**
   * One instance serves three columns: details_refundTotal, details_paidTotal and
   * details_appliedCancellationFee.
   */
  private PriceValueConverter __priceValueConverter;

  private FailedPaymentConverter __failedPaymentConverter;

  /**
   * Used only for the offer's house rules column (offer_houseRules). It is needed only when an
   * offer is present.
   */
  private HouseRulesConverter __houseRulesConverter;

  private CheckinCheckoutConverter __checkinCheckoutConverter;

  /**
   * Builds all adapters and the delete-all statement up front. They keep only the database
   * reference until a DAO method first acquires their statement.
   */
  public BookingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Each bind index below is the 1-based position of a column in the query's
    // column list. Adding, removing or reordering a column here also requires changing bind and
    // every reader's column lookups.
    this.__insertionAdapterOfBookingEntity = new EntityInsertionAdapter<BookingEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 57 columns and 57 placeholders. OR IGNORE means a row that conflicts with a
        // stored one is dropped silently.
        return "INSERT OR IGNORE INTO `booking` (`uuid`,`successInformation`,`nextSteps`,`trustPilotUrl`,`appDeeplinkQrCodeUrl`,`emailWarning`,`reviewInteraction`,`userEmail`,`details_externalBookingId`,`details_bookingId`,`details_bookingCode`,`details_offerId`,`details_checkin`,`details_checkout`,`details_createdAt`,`details_guestsDetails`,`details_isCancelled`,`details_isCancellable`,`details_cancellationPolicy`,`details_cancellationPolicyV2`,`details_paymentRates`,`details_costs`,`details_receipt`,`details_paymentSteps`,`details_refundTotal`,`details_paidTotal`,`details_appliedCancellationFee`,`details_adults`,`details_kids`,`details_provider_id`,`details_provider_logoUrl`,`details_provider_legalName`,`details_provider_shortName`,`details_provider_email`,`details_provider_phoneNumber`,`details_customer_firstName`,`details_customer_lastName`,`payment_label`,`payment_url`,`payment_failedPayment`,`offer_photoUrl`,`offer_photoOverlay`,`offer_name`,`offer_providerId`,`offer_providerShortName`,`offer_description`,`offer_houseRules`,`offer_checkinCheckout`,`offer_reviewCount`,`offer_reviewScore`,`offer_location_lat`,`offer_location_lng`,`offer_location_name`,`offer_location_geoHash`,`review_id`,`review_submitted`,`review_average`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into all 57 placeholders, in these ranges: top-level fields 1–8, booking
      // details 9–37, payment 38–40, offer 41–54, review 55–57. Every index gets either a value or
      // bindNull on every call. The statement object is reused from one entity to the next, and an
      // index that was skipped could keep the previous entity's value.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookingEntity entity) {
        // uuid is the column that delete and both updates match on. A null uuid is still written
        // here, as NULL.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        // Optional text, as are trustPilotUrl, appDeeplinkQrCodeUrl and userEmail below. A null
        // Java string becomes SQL NULL, and readers turn NULL back into null.
        if (entity.getSuccessInformation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSuccessInformation());
        }
        // nextSteps is a list stored as one string produced by the string-list converter. If the
        // converter returns null, column 3 gets NULL.
        final String _tmp = __getStringListConverter().toDatabaseValue(entity.getNextSteps());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTrustPilotUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTrustPilotUrl());
        }
        if (entity.getAppDeeplinkQrCodeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppDeeplinkQrCodeUrl());
        }
        // emailWarning has no null branch. true is stored as 1 and false as 0, and readers treat
        // any nonzero value as true.
        final int _tmp_1 = entity.getEmailWarning() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // The review interaction object is stored as a converted string in column 7. A null
        // conversion result stores NULL.
        final String _tmp_2 = __getReviewInteractionConverter().toDatabaseValue(entity.getReviewInteraction());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserEmail());
        }
        // Booking details are embedded in the row, not kept in another table: their fields,
        // including nested guests, provider and customer, occupy the details_ columns 9 to 37.
        final BookingEntity.BookingDetailsEntity _tmpBookingDetails = entity.getBookingDetails();
        // If the details object itself is null, the else branch further down writes NULL to all 29
        // details columns.
        if (_tmpBookingDetails != null) {
          if (_tmpBookingDetails.getExternalBookingId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBookingDetails.getExternalBookingId());
          }
          // bookingId and offerId go through bindLong with no null check. Readers take them back
          // with getInt. details_bookingId is the column that every by-id query in this class
          // filters on.
          statement.bindLong(10, _tmpBookingDetails.getBookingId());
          if (_tmpBookingDetails.getBookingCode() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpBookingDetails.getBookingCode());
          }
          statement.bindLong(12, _tmpBookingDetails.getOfferId());
          // Checkin, checkout and createdAt all pass through DateConverter, and a null result is
          // stored as NULL. Readers throw on NULL checkin or checkout but accept NULL createdAt.
          final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckin());
          if (_tmp_3 == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmp_3);
          }
          final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckout());
          if (_tmp_4 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_4);
          }
          final Long _tmp_5 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCreatedAt());
          if (_tmp_5 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_5);
          }
          // The guest details object becomes one converted string in column 16.
          final String _tmp_6 = __getGuestDetailsConverter().toDatabaseValue(_tmpBookingDetails.getGuestsDetails());
          if (_tmp_6 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_6);
          }
          // isCancelled and isCancellable are each stored as 1 or 0. There is no NULL case for
          // them when details exist.
          final int _tmp_7 = _tmpBookingDetails.isCancelled() ? 1 : 0;
          statement.bindLong(17, _tmp_7);
          final int _tmp_8 = _tmpBookingDetails.isCancellable() ? 1 : 0;
          statement.bindLong(18, _tmp_8);
          // The two cancellation-policy forms go to separate columns, 19 and 20, each through its
          // own converter. Either one can be NULL while the other holds a value.
          final String _tmp_9 = __getCancellationPolicyConverter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicy());
          if (_tmp_9 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_9);
          }
          final String _tmp_10 = __getCancellationPolicyV2Converter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicyV2());
          if (_tmp_10 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_10);
          }
          // Payment rates (a list) and costs (a map) are each collapsed into a single text column,
          // at 21 and 22.
          final String _tmp_11 = __getPaymentRateConverter().toDatabaseValue(_tmpBookingDetails.getPaymentRates());
          if (_tmp_11 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_11);
          }
          final String _tmp_12 = __getCostsConverter().toDatabaseValue(_tmpBookingDetails.getCosts());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          // The receipt and the payment steps use their own converters, for columns 23 and 24.
          final String _tmp_13 = __getPriceReceiptConverter().toDatabaseValue(_tmpBookingDetails.getReceipt());
          if (_tmp_13 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_13);
          }
          final String _tmp_14 = __getPaymentStepConverter().toDatabaseValue(_tmpBookingDetails.getPaymentSteps());
          if (_tmp_14 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_14);
          }
          // The same PriceValueConverter serialises the three totals into 25, 26 and 27: refund,
          // paid and applied cancellation fee.
          final String _tmp_15 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getRefundTotal());
          if (_tmp_15 == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_15);
          }
          final String _tmp_16 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getPaidTotal());
          if (_tmp_16 == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_16);
          }
          final String _tmp_17 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getAppliedCancellationFee());
          if (_tmp_17 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_17);
          }
          // Guests fill columns 28 and 29. Adults and kids are nullable integers, so a guests
          // object with adults 2 and kids null stores 2 and NULL.
          final BookingEntity.GuestsEntity _tmpGuests = _tmpBookingDetails.getGuests();
          if (_tmpGuests != null) {
            if (_tmpGuests.getAdults() == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmpGuests.getAdults());
            }
            if (_tmpGuests.getKids() == null) {
              statement.bindNull(29);
            } else {
              statement.bindLong(29, _tmpGuests.getKids());
            }
          } else {
            // A null guests object stores NULL in both columns. Readers still rebuild a
            // GuestsEntity from that, with two null counts, not a null guests field.
            statement.bindNull(28);
            statement.bindNull(29);
          }
          // Provider details fill 30–35. A reader rebuilds a provider whenever at least one of
          // these six columns is non-NULL.
          final BookingEntity.ProviderDetails _tmpProvider = _tmpBookingDetails.getProvider();
          if (_tmpProvider != null) {
            if (_tmpProvider.getId() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpProvider.getId());
            }
            if (_tmpProvider.getLogoUrl() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpProvider.getLogoUrl());
            }
            if (_tmpProvider.getLegalName() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpProvider.getLegalName());
            }
            if (_tmpProvider.getShortName() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpProvider.getShortName());
            }
            if (_tmpProvider.getEmail() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpProvider.getEmail());
            }
            if (_tmpProvider.getPhoneNumber() == null) {
              statement.bindNull(35);
            } else {
              statement.bindString(35, _tmpProvider.getPhoneNumber());
            }
          } else {
            // A missing provider writes six NULLs, and it reads back as a null provider.
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
          }
          // The customer's first and last name fill 36 and 37.
          final BookingEntity.CustomerEntity _tmpCustomer = _tmpBookingDetails.getCustomer();
          if (_tmpCustomer != null) {
            if (_tmpCustomer.getFirstName() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, _tmpCustomer.getFirstName());
            }
            if (_tmpCustomer.getLastName() == null) {
              statement.bindNull(37);
            } else {
              statement.bindString(37, _tmpCustomer.getLastName());
            }
          } else {
            // With no customer both names are NULL, and readers then return a null customer.
            statement.bindNull(36);
            statement.bindNull(37);
          }
        } else {
          // With details absent, these 29 NULLs cover columns 9 through 37. A row stored this way
          // has NULL checkin and checkout, so every reader in this class throws
          // IllegalStateException when it reaches that row.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Payment fills 38–40. failedPayment is the only one of the three that needs a converter.
        final BookingEntity.PaymentEntity _tmpPayment = entity.getPayment();
        if (_tmpPayment != null) {
          if (_tmpPayment.getLabel() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpPayment.getLabel());
          }
          if (_tmpPayment.getUrl() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpPayment.getUrl());
          }
          final String _tmp_18 = __getFailedPaymentConverter().toDatabaseValue(_tmpPayment.getFailedPayment());
          if (_tmp_18 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_18);
          }
        } else {
          // A missing payment stores three NULLs, which readers turn back into a null payment.
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // The offer fills 41–54, and its location is nested inside it at 51–54.
        final BookingEntity.OfferEntity _tmpOffer = entity.getOffer();
        if (_tmpOffer != null) {
          if (_tmpOffer.getPhotoUrl() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpOffer.getPhotoUrl());
          }
          // photoOverlay is a nullable Boolean with three stored states: null becomes NULL, true
          // becomes 1 and false becomes 0. This lets readers tell an unset flag apart from false.
          final Integer _tmp_19;
          if (_tmpOffer.getPhotoOverlay() == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmpOffer.getPhotoOverlay() ? 1 : 0;
          }
          if (_tmp_19 == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmp_19);
          }
          if (_tmpOffer.getName() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpOffer.getName());
          }
          if (_tmpOffer.getProviderId() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpOffer.getProviderId());
          }
          if (_tmpOffer.getProviderShortName() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpOffer.getProviderShortName());
          }
          if (_tmpOffer.getDescription() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpOffer.getDescription());
          }
          // House rules and the offer's check-in/check-out object are converted to strings for
          // columns 47 and 48.
          final String _tmp_20 = __getHouseRulesConverter().toDatabaseValue(_tmpOffer.getHouseRules());
          if (_tmp_20 == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmp_20);
          }
          final String _tmp_21 = __getCheckinCheckoutConverter().toDatabaseValue(_tmpOffer.getCheckinCheckout());
          if (_tmp_21 == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmp_21);
          }
          // reviewCount and reviewScore are nullable integers, stored with bindLong.
          if (_tmpOffer.getReviewCount() == null) {
            statement.bindNull(49);
          } else {
            statement.bindLong(49, _tmpOffer.getReviewCount());
          }
          if (_tmpOffer.getReviewScore() == null) {
            statement.bindNull(50);
          } else {
            statement.bindLong(50, _tmpOffer.getReviewScore());
          }
          // The location sits inside the offer. Its latitude and longitude are stored with
          // bindDouble, and readers fetch them with getFloat.
          final BookingEntity.LocationEntity _tmpLocation = _tmpOffer.getLocation();
          if (_tmpLocation != null) {
            if (_tmpLocation.getLat() == null) {
              statement.bindNull(51);
            } else {
              statement.bindDouble(51, _tmpLocation.getLat());
            }
            if (_tmpLocation.getLng() == null) {
              statement.bindNull(52);
            } else {
              statement.bindDouble(52, _tmpLocation.getLng());
            }
            if (_tmpLocation.getName() == null) {
              statement.bindNull(53);
            } else {
              statement.bindString(53, _tmpLocation.getName());
            }
            if (_tmpLocation.getGeoHash() == null) {
              statement.bindNull(54);
            } else {
              statement.bindString(54, _tmpLocation.getGeoHash());
            }
          } else {
            // An offer with no location stores NULL in 51–54. The offer itself can still read back
            // as non-null if any of its other ten columns holds a value.
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
          }
        } else {
          // With no offer, all 14 offer columns, location included, are NULL, so the offer reads
          // back as null.
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
        }
        // Review fields fill 55–57. This review object is separate from the reviewInteraction
        // column 7.
        final BookingEntity.ReviewEntity _tmpReview = entity.getReview();
        if (_tmpReview != null) {
          if (_tmpReview.getId() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpReview.getId());
          }
          // Same three-state encoding as photoOverlay: a null submitted flag becomes NULL,
          // otherwise 1 or 0.
          final Integer _tmp_22;
          if (_tmpReview.getSubmitted() == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmpReview.getSubmitted() ? 1 : 0;
          }
          if (_tmp_22 == null) {
            statement.bindNull(56);
          } else {
            statement.bindLong(56, _tmp_22);
          }
          // The average is stored with bindDouble and read back with getFloat.
          if (_tmpReview.getAverage() == null) {
            statement.bindNull(57);
          } else {
            statement.bindDouble(57, _tmpReview.getAverage());
          }
        } else {
          // A missing review writes three NULLs, which read back as a null review.
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
      }
    };
    // Delete adapter. Its single placeholder takes the entity's uuid, and handle() removes every
    // row whose uuid matches.
    this.__deletionAdapterOfBookingEntity = new EntityDeletionOrUpdateAdapter<BookingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `booking` WHERE `uuid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookingEntity entity) {
        // A null uuid binds NULL. Since `uuid = NULL` is never true in SQL, that entity deletes no
        // row.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Update adapter. It sets the same 57 columns in the same order as the insert, plus a 58th
    // placeholder for WHERE uuid. The row is therefore found by the entity's own uuid.
    this.__updateAdapterOfBookingEntity = new EntityDeletionOrUpdateAdapter<BookingEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict raises an exception. A uuid that matches no row is
        // not an error; the statement just changes nothing.
        return "UPDATE OR ABORT `booking` SET `uuid` = ?,`successInformation` = ?,`nextSteps` = ?,`trustPilotUrl` = ?,`appDeeplinkQrCodeUrl` = ?,`emailWarning` = ?,`reviewInteraction` = ?,`userEmail` = ?,`details_externalBookingId` = ?,`details_bookingId` = ?,`details_bookingCode` = ?,`details_offerId` = ?,`details_checkin` = ?,`details_checkout` = ?,`details_createdAt` = ?,`details_guestsDetails` = ?,`details_isCancelled` = ?,`details_isCancellable` = ?,`details_cancellationPolicy` = ?,`details_cancellationPolicyV2` = ?,`details_paymentRates` = ?,`details_costs` = ?,`details_receipt` = ?,`details_paymentSteps` = ?,`details_refundTotal` = ?,`details_paidTotal` = ?,`details_appliedCancellationFee` = ?,`details_adults` = ?,`details_kids` = ?,`details_provider_id` = ?,`details_provider_logoUrl` = ?,`details_provider_legalName` = ?,`details_provider_shortName` = ?,`details_provider_email` = ?,`details_provider_phoneNumber` = ?,`details_customer_firstName` = ?,`details_customer_lastName` = ?,`payment_label` = ?,`payment_url` = ?,`payment_failedPayment` = ?,`offer_photoUrl` = ?,`offer_photoOverlay` = ?,`offer_name` = ?,`offer_providerId` = ?,`offer_providerShortName` = ?,`offer_description` = ?,`offer_houseRules` = ?,`offer_checkinCheckout` = ?,`offer_reviewCount` = ?,`offer_reviewScore` = ?,`offer_location_lat` = ?,`offer_location_lng` = ?,`offer_location_name` = ?,`offer_location_geoHash` = ?,`review_id` = ?,`review_submitted` = ?,`review_average` = ? WHERE `uuid` = ?";
      }

      // Binds 1–57 with the same layout and null handling as the insert adapter, then the WHERE
      // key at 58. If this layout drifted from the insert's, fields would land in the wrong
      // columns only on update.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookingEntity entity) {
        // Column 1 is set to the entity's uuid, and index 58 searches by that same value, so the
        // matched row keeps its key.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSuccessInformation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSuccessInformation());
        }
        // nextSteps for column 3. UPDATE rewrites every listed column, so a null conversion clears
        // what was stored before instead of leaving it.
        final String _tmp = __getStringListConverter().toDatabaseValue(entity.getNextSteps());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTrustPilotUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTrustPilotUrl());
        }
        if (entity.getAppDeeplinkQrCodeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppDeeplinkQrCodeUrl());
        }
        // emailWarning is rewritten as 1 or 0. There is no way to leave it unchanged.
        final int _tmp_1 = entity.getEmailWarning() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final String _tmp_2 = __getReviewInteractionConverter().toDatabaseValue(entity.getReviewInteraction());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserEmail());
        }
        // A null details object clears all 29 details_ columns of the matched row. The else branch
        // below handles this.
        final BookingEntity.BookingDetailsEntity _tmpBookingDetails = entity.getBookingDetails();
        if (_tmpBookingDetails != null) {
          if (_tmpBookingDetails.getExternalBookingId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBookingDetails.getExternalBookingId());
          }
          // details_bookingId is rewritten too. An update can therefore change which booking id
          // the by-id lookups find for this uuid.
          statement.bindLong(10, _tmpBookingDetails.getBookingId());
          if (_tmpBookingDetails.getBookingCode() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpBookingDetails.getBookingCode());
          }
          statement.bindLong(12, _tmpBookingDetails.getOfferId());
          // The three dates go through DateConverter again. A null checkin or checkout stores
          // NULL, and later reads of that row reject it.
          final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckin());
          if (_tmp_3 == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmp_3);
          }
          final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckout());
          if (_tmp_4 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_4);
          }
          final Long _tmp_5 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCreatedAt());
          if (_tmp_5 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_5);
          }
          final String _tmp_6 = __getGuestDetailsConverter().toDatabaseValue(_tmpBookingDetails.getGuestsDetails());
          if (_tmp_6 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_6);
          }
          // Cancellation flags are stored as 1 or 0, as in the insert.
          final int _tmp_7 = _tmpBookingDetails.isCancelled() ? 1 : 0;
          statement.bindLong(17, _tmp_7);
          final int _tmp_8 = _tmpBookingDetails.isCancellable() ? 1 : 0;
          statement.bindLong(18, _tmp_8);
          // Policy, policy V2, rates, costs, receipt and steps each go through their own converter
          // to columns 19 to 24.
          final String _tmp_9 = __getCancellationPolicyConverter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicy());
          if (_tmp_9 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_9);
          }
          final String _tmp_10 = __getCancellationPolicyV2Converter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicyV2());
          if (_tmp_10 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_10);
          }
          final String _tmp_11 = __getPaymentRateConverter().toDatabaseValue(_tmpBookingDetails.getPaymentRates());
          if (_tmp_11 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_11);
          }
          final String _tmp_12 = __getCostsConverter().toDatabaseValue(_tmpBookingDetails.getCosts());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          final String _tmp_13 = __getPriceReceiptConverter().toDatabaseValue(_tmpBookingDetails.getReceipt());
          if (_tmp_13 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_13);
          }
          final String _tmp_14 = __getPaymentStepConverter().toDatabaseValue(_tmpBookingDetails.getPaymentSteps());
          if (_tmp_14 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_14);
          }
          // The three money totals at 25–27 share one PriceValueConverter instance.
          final String _tmp_15 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getRefundTotal());
          if (_tmp_15 == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_15);
          }
          final String _tmp_16 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getPaidTotal());
          if (_tmp_16 == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_16);
          }
          final String _tmp_17 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getAppliedCancellationFee());
          if (_tmp_17 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_17);
          }
          // Guest counts, each nullable. A guests object with kids null stores NULL at 29 while
          // adults keeps its number at 28.
          final BookingEntity.GuestsEntity _tmpGuests = _tmpBookingDetails.getGuests();
          if (_tmpGuests != null) {
            if (_tmpGuests.getAdults() == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmpGuests.getAdults());
            }
            if (_tmpGuests.getKids() == null) {
              statement.bindNull(29);
            } else {
              statement.bindLong(29, _tmpGuests.getKids());
            }
          } else {
            // No guests object stores NULL in both count columns of the matched row.
            statement.bindNull(28);
            statement.bindNull(29);
          }
          // Provider columns 30–35 are rewritten field by field. A provider with every field null
          // stores six NULLs and reads back as a null provider.
          final BookingEntity.ProviderDetails _tmpProvider = _tmpBookingDetails.getProvider();
          if (_tmpProvider != null) {
            if (_tmpProvider.getId() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpProvider.getId());
            }
            if (_tmpProvider.getLogoUrl() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpProvider.getLogoUrl());
            }
            if (_tmpProvider.getLegalName() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpProvider.getLegalName());
            }
            if (_tmpProvider.getShortName() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpProvider.getShortName());
            }
            if (_tmpProvider.getEmail() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpProvider.getEmail());
            }
            if (_tmpProvider.getPhoneNumber() == null) {
              statement.bindNull(35);
            } else {
              statement.bindString(35, _tmpProvider.getPhoneNumber());
            }
          } else {
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
          }
          // Customer names for 36 and 37.
          final BookingEntity.CustomerEntity _tmpCustomer = _tmpBookingDetails.getCustomer();
          if (_tmpCustomer != null) {
            if (_tmpCustomer.getFirstName() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, _tmpCustomer.getFirstName());
            }
            if (_tmpCustomer.getLastName() == null) {
              statement.bindNull(37);
            } else {
              statement.bindString(37, _tmpCustomer.getLastName());
            }
          } else {
            statement.bindNull(36);
            statement.bindNull(37);
          }
        } else {
          // With details absent, columns 9 to 37 become NULL, erasing whatever details the row
          // held before.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Payment label, url and converted failed payment go to 38–40.
        final BookingEntity.PaymentEntity _tmpPayment = entity.getPayment();
        if (_tmpPayment != null) {
          if (_tmpPayment.getLabel() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpPayment.getLabel());
          }
          if (_tmpPayment.getUrl() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpPayment.getUrl());
          }
          final String _tmp_18 = __getFailedPaymentConverter().toDatabaseValue(_tmpPayment.getFailedPayment());
          if (_tmp_18 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_18);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // Offer fields 41–54, with the nested location last.
        final BookingEntity.OfferEntity _tmpOffer = entity.getOffer();
        if (_tmpOffer != null) {
          if (_tmpOffer.getPhotoUrl() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpOffer.getPhotoUrl());
          }
          // photoOverlay uses the three-state encoding: NULL, 1 or 0.
          final Integer _tmp_19;
          if (_tmpOffer.getPhotoOverlay() == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmpOffer.getPhotoOverlay() ? 1 : 0;
          }
          if (_tmp_19 == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmp_19);
          }
          if (_tmpOffer.getName() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpOffer.getName());
          }
          if (_tmpOffer.getProviderId() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpOffer.getProviderId());
          }
          if (_tmpOffer.getProviderShortName() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpOffer.getProviderShortName());
          }
          if (_tmpOffer.getDescription() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpOffer.getDescription());
          }
          final String _tmp_20 = __getHouseRulesConverter().toDatabaseValue(_tmpOffer.getHouseRules());
          if (_tmp_20 == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmp_20);
          }
          final String _tmp_21 = __getCheckinCheckoutConverter().toDatabaseValue(_tmpOffer.getCheckinCheckout());
          if (_tmp_21 == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmp_21);
          }
          // Review count and score: nullable integers at 49 and 50.
          if (_tmpOffer.getReviewCount() == null) {
            statement.bindNull(49);
          } else {
            statement.bindLong(49, _tmpOffer.getReviewCount());
          }
          if (_tmpOffer.getReviewScore() == null) {
            statement.bindNull(50);
          } else {
            statement.bindLong(50, _tmpOffer.getReviewScore());
          }
          // Location lat and lng are stored as doubles, name and geohash as text, at 51–54.
          final BookingEntity.LocationEntity _tmpLocation = _tmpOffer.getLocation();
          if (_tmpLocation != null) {
            if (_tmpLocation.getLat() == null) {
              statement.bindNull(51);
            } else {
              statement.bindDouble(51, _tmpLocation.getLat());
            }
            if (_tmpLocation.getLng() == null) {
              statement.bindNull(52);
            } else {
              statement.bindDouble(52, _tmpLocation.getLng());
            }
            if (_tmpLocation.getName() == null) {
              statement.bindNull(53);
            } else {
              statement.bindString(53, _tmpLocation.getName());
            }
            if (_tmpLocation.getGeoHash() == null) {
              statement.bindNull(54);
            } else {
              statement.bindString(54, _tmpLocation.getGeoHash());
            }
          } else {
            // No location: its four columns become NULL while the other offer columns keep the
            // values just bound.
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
          }
        } else {
          // No offer: all 14 offer columns are cleared.
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
        }
        // Review id, submitted flag and average at 55–57.
        final BookingEntity.ReviewEntity _tmpReview = entity.getReview();
        if (_tmpReview != null) {
          if (_tmpReview.getId() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpReview.getId());
          }
          // submitted: null stores NULL, true stores 1, false stores 0.
          final Integer _tmp_22;
          if (_tmpReview.getSubmitted() == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmpReview.getSubmitted() ? 1 : 0;
          }
          if (_tmp_22 == null) {
            statement.bindNull(56);
          } else {
            statement.bindLong(56, _tmp_22);
          }
          if (_tmpReview.getAverage() == null) {
            statement.bindNull(57);
          } else {
            statement.bindDouble(57, _tmpReview.getAverage());
          }
        } else {
          // No review: three NULLs, read back as a null review.
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // Index 58 is the WHERE key. A null uuid here matches no row, so the update affects
        // nothing and does not fail.
        if (entity.getUuid() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getUuid());
        }
      }
    };
    // Replace adapter. Its SQL differs from the update adapter only in the OR REPLACE conflict
    // clause.
    this.__replaceAdapterOfBookingEntity = new EntityDeletionOrUpdateAdapter<BookingEntity>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict with another row, OR REPLACE has SQLite delete that other row
        // and finish this update. It does not insert when no row has the uuid.
        return "UPDATE OR REPLACE `booking` SET `uuid` = ?,`successInformation` = ?,`nextSteps` = ?,`trustPilotUrl` = ?,`appDeeplinkQrCodeUrl` = ?,`emailWarning` = ?,`reviewInteraction` = ?,`userEmail` = ?,`details_externalBookingId` = ?,`details_bookingId` = ?,`details_bookingCode` = ?,`details_offerId` = ?,`details_checkin` = ?,`details_checkout` = ?,`details_createdAt` = ?,`details_guestsDetails` = ?,`details_isCancelled` = ?,`details_isCancellable` = ?,`details_cancellationPolicy` = ?,`details_cancellationPolicyV2` = ?,`details_paymentRates` = ?,`details_costs` = ?,`details_receipt` = ?,`details_paymentSteps` = ?,`details_refundTotal` = ?,`details_paidTotal` = ?,`details_appliedCancellationFee` = ?,`details_adults` = ?,`details_kids` = ?,`details_provider_id` = ?,`details_provider_logoUrl` = ?,`details_provider_legalName` = ?,`details_provider_shortName` = ?,`details_provider_email` = ?,`details_provider_phoneNumber` = ?,`details_customer_firstName` = ?,`details_customer_lastName` = ?,`payment_label` = ?,`payment_url` = ?,`payment_failedPayment` = ?,`offer_photoUrl` = ?,`offer_photoOverlay` = ?,`offer_name` = ?,`offer_providerId` = ?,`offer_providerShortName` = ?,`offer_description` = ?,`offer_houseRules` = ?,`offer_checkinCheckout` = ?,`offer_reviewCount` = ?,`offer_reviewScore` = ?,`offer_location_lat` = ?,`offer_location_lng` = ?,`offer_location_name` = ?,`offer_location_geoHash` = ?,`review_id` = ?,`review_submitted` = ?,`review_average` = ? WHERE `uuid` = ?";
      }

      // Binding is identical to the update adapter's, so both statements write a given entity the
      // same way and differ only in how they resolve conflicts.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookingEntity entity) {
        // Both column 1 and the WHERE key at 58 take the uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSuccessInformation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSuccessInformation());
        }
        // Converted nextSteps. A null conversion overwrites the stored column with NULL.
        final String _tmp = __getStringListConverter().toDatabaseValue(entity.getNextSteps());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTrustPilotUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTrustPilotUrl());
        }
        if (entity.getAppDeeplinkQrCodeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppDeeplinkQrCodeUrl());
        }
        // emailWarning is stored as 1 or 0.
        final int _tmp_1 = entity.getEmailWarning() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final String _tmp_2 = __getReviewInteractionConverter().toDatabaseValue(entity.getReviewInteraction());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserEmail());
        }
        // Booking details fill 9–37. A null details object produces the 29-NULL branch further
        // down.
        final BookingEntity.BookingDetailsEntity _tmpBookingDetails = entity.getBookingDetails();
        if (_tmpBookingDetails != null) {
          if (_tmpBookingDetails.getExternalBookingId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBookingDetails.getExternalBookingId());
          }
          // bookingId and offerId are bound as plain longs, and readers fetch them with getInt.
          statement.bindLong(10, _tmpBookingDetails.getBookingId());
          if (_tmpBookingDetails.getBookingCode() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpBookingDetails.getBookingCode());
          }
          statement.bindLong(12, _tmpBookingDetails.getOfferId());
          // Checkin, checkout and createdAt go through DateConverter. NULL checkin or checkout
          // makes later reads of this row throw.
          final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckin());
          if (_tmp_3 == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmp_3);
          }
          final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCheckout());
          if (_tmp_4 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_4);
          }
          final Long _tmp_5 = __dateConverter.dateToTimestamp(_tmpBookingDetails.getCreatedAt());
          if (_tmp_5 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_5);
          }
          final String _tmp_6 = __getGuestDetailsConverter().toDatabaseValue(_tmpBookingDetails.getGuestsDetails());
          if (_tmp_6 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_6);
          }
          // isCancelled and isCancellable are stored as 1 or 0.
          final int _tmp_7 = _tmpBookingDetails.isCancelled() ? 1 : 0;
          statement.bindLong(17, _tmp_7);
          final int _tmp_8 = _tmpBookingDetails.isCancellable() ? 1 : 0;
          statement.bindLong(18, _tmp_8);
          final String _tmp_9 = __getCancellationPolicyConverter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicy());
          if (_tmp_9 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_9);
          }
          final String _tmp_10 = __getCancellationPolicyV2Converter().toDatabaseValue(_tmpBookingDetails.getCancellationPolicyV2());
          if (_tmp_10 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_10);
          }
          final String _tmp_11 = __getPaymentRateConverter().toDatabaseValue(_tmpBookingDetails.getPaymentRates());
          if (_tmp_11 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_11);
          }
          final String _tmp_12 = __getCostsConverter().toDatabaseValue(_tmpBookingDetails.getCosts());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          final String _tmp_13 = __getPriceReceiptConverter().toDatabaseValue(_tmpBookingDetails.getReceipt());
          if (_tmp_13 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_13);
          }
          final String _tmp_14 = __getPaymentStepConverter().toDatabaseValue(_tmpBookingDetails.getPaymentSteps());
          if (_tmp_14 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_14);
          }
          // The refund, paid and cancellation-fee totals all use PriceValueConverter.
          final String _tmp_15 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getRefundTotal());
          if (_tmp_15 == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_15);
          }
          final String _tmp_16 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getPaidTotal());
          if (_tmp_16 == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_16);
          }
          final String _tmp_17 = __getPriceValueConverter().toDatabaseValue(_tmpBookingDetails.getAppliedCancellationFee());
          if (_tmp_17 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_17);
          }
          // Guests: two nullable counts. A null guests object stores NULL in both.
          final BookingEntity.GuestsEntity _tmpGuests = _tmpBookingDetails.getGuests();
          if (_tmpGuests != null) {
            if (_tmpGuests.getAdults() == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmpGuests.getAdults());
            }
            if (_tmpGuests.getKids() == null) {
              statement.bindNull(29);
            } else {
              statement.bindLong(29, _tmpGuests.getKids());
            }
          } else {
            statement.bindNull(28);
            statement.bindNull(29);
          }
          // Provider: six text columns, each NULL when its field is null.
          final BookingEntity.ProviderDetails _tmpProvider = _tmpBookingDetails.getProvider();
          if (_tmpProvider != null) {
            if (_tmpProvider.getId() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpProvider.getId());
            }
            if (_tmpProvider.getLogoUrl() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpProvider.getLogoUrl());
            }
            if (_tmpProvider.getLegalName() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpProvider.getLegalName());
            }
            if (_tmpProvider.getShortName() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpProvider.getShortName());
            }
            if (_tmpProvider.getEmail() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpProvider.getEmail());
            }
            if (_tmpProvider.getPhoneNumber() == null) {
              statement.bindNull(35);
            } else {
              statement.bindString(35, _tmpProvider.getPhoneNumber());
            }
          } else {
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
          }
          // Customer first and last name.
          final BookingEntity.CustomerEntity _tmpCustomer = _tmpBookingDetails.getCustomer();
          if (_tmpCustomer != null) {
            if (_tmpCustomer.getFirstName() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, _tmpCustomer.getFirstName());
            }
            if (_tmpCustomer.getLastName() == null) {
              statement.bindNull(37);
            } else {
              statement.bindString(37, _tmpCustomer.getLastName());
            }
          } else {
            statement.bindNull(36);
            statement.bindNull(37);
          }
        } else {
          // With no details, 9 through 37 are all NULL.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Payment fills 38–40, and failedPayment passes through its converter.
        final BookingEntity.PaymentEntity _tmpPayment = entity.getPayment();
        if (_tmpPayment != null) {
          if (_tmpPayment.getLabel() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpPayment.getLabel());
          }
          if (_tmpPayment.getUrl() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpPayment.getUrl());
          }
          final String _tmp_18 = __getFailedPaymentConverter().toDatabaseValue(_tmpPayment.getFailedPayment());
          if (_tmp_18 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_18);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // Offer fills 41–54.
        final BookingEntity.OfferEntity _tmpOffer = entity.getOffer();
        if (_tmpOffer != null) {
          if (_tmpOffer.getPhotoUrl() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpOffer.getPhotoUrl());
          }
          // photoOverlay: NULL, 1 or 0.
          final Integer _tmp_19;
          if (_tmpOffer.getPhotoOverlay() == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmpOffer.getPhotoOverlay() ? 1 : 0;
          }
          if (_tmp_19 == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmp_19);
          }
          if (_tmpOffer.getName() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpOffer.getName());
          }
          if (_tmpOffer.getProviderId() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpOffer.getProviderId());
          }
          if (_tmpOffer.getProviderShortName() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpOffer.getProviderShortName());
          }
          if (_tmpOffer.getDescription() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpOffer.getDescription());
          }
          final String _tmp_20 = __getHouseRulesConverter().toDatabaseValue(_tmpOffer.getHouseRules());
          if (_tmp_20 == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmp_20);
          }
          final String _tmp_21 = __getCheckinCheckoutConverter().toDatabaseValue(_tmpOffer.getCheckinCheckout());
          if (_tmp_21 == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmp_21);
          }
          if (_tmpOffer.getReviewCount() == null) {
            statement.bindNull(49);
          } else {
            statement.bindLong(49, _tmpOffer.getReviewCount());
          }
          if (_tmpOffer.getReviewScore() == null) {
            statement.bindNull(50);
          } else {
            statement.bindLong(50, _tmpOffer.getReviewScore());
          }
          // Location fills 51–54 inside the offer block.
          final BookingEntity.LocationEntity _tmpLocation = _tmpOffer.getLocation();
          if (_tmpLocation != null) {
            if (_tmpLocation.getLat() == null) {
              statement.bindNull(51);
            } else {
              statement.bindDouble(51, _tmpLocation.getLat());
            }
            if (_tmpLocation.getLng() == null) {
              statement.bindNull(52);
            } else {
              statement.bindDouble(52, _tmpLocation.getLng());
            }
            if (_tmpLocation.getName() == null) {
              statement.bindNull(53);
            } else {
              statement.bindString(53, _tmpLocation.getName());
            }
            if (_tmpLocation.getGeoHash() == null) {
              statement.bindNull(54);
            } else {
              statement.bindString(54, _tmpLocation.getGeoHash());
            }
          } else {
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
          }
        } else {
          // No offer clears all 14 offer columns.
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
        }
        // Review fills 55–57.
        final BookingEntity.ReviewEntity _tmpReview = entity.getReview();
        if (_tmpReview != null) {
          if (_tmpReview.getId() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpReview.getId());
          }
          // submitted uses the same three-state mapping as photoOverlay.
          final Integer _tmp_22;
          if (_tmpReview.getSubmitted() == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmpReview.getSubmitted() ? 1 : 0;
          }
          if (_tmp_22 == null) {
            statement.bindNull(56);
          } else {
            statement.bindLong(56, _tmp_22);
          }
          if (_tmpReview.getAverage() == null) {
            statement.bindNull(57);
          } else {
            statement.bindDouble(57, _tmpReview.getAverage());
          }
        } else {
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // Trailing WHERE key for the replace statement. A uuid that is absent from the table makes
        // updateBooking return 0.
        if (entity.getUuid() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getUuid());
        }
      }
    };
    // Shared delete-all statement. It is compiled once and borrowed for each deleteAllBookings
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of booking is removed.
        final String _query = "DELETE FROM booking";
        return _query;
      }
    };
  }

  /**
   * Lists the 13 converter classes this DAO fetches with getTypeConverter, one for each lazy
   * getter below. DateConverter is not listed because this class creates it with new.
   */
  public static List<Class<?>> getConverterClasses() {
    return Arrays.asList(StringListConverter.class, ReviewInteractionConverter.class, GuestDetailsConverter.class, CancellationPolicyConverter.class, CancellationPolicyV2Converter.class, PaymentRateConverter.class, CostsConverter.class, PriceReceiptConverter.class, PaymentStepConverter.class, PriceValueConverter.class, FailedPaymentConverter.class, HouseRulesConverter.class, CheckinCheckoutConverter.class);
  }

  /**
   * Fetches the StringListConverter from the database on first call and caches it. The method is
   * synchronized so that concurrent first calls from write and read paths store one instance, and
   * later calls return the cached one.
   */
  private synchronized StringListConverter __getStringListConverter() {
    if (__stringListConverter == null) {
      __stringListConverter = __db.getTypeConverter(StringListConverter.class);
    }
    return __stringListConverter;
  }

  /**
   * Same lazy, synchronized pattern. This converter serves column 7 on write and the
   * reviewInteraction field on read.
   */
  private synchronized ReviewInteractionConverter __getReviewInteractionConverter() {
    if (__reviewInteractionConverter == null) {
      __reviewInteractionConverter = __db.getTypeConverter(ReviewInteractionConverter.class);
    }
    return __reviewInteractionConverter;
  }

  /**
   * Lazy getter for the converter that handles the guest details object in details_guestsDetails.
   */
  private synchronized GuestDetailsConverter __getGuestDetailsConverter() {
    if (__guestDetailsConverter == null) {
      __guestDetailsConverter = __db.getTypeConverter(GuestDetailsConverter.class);
    }
    return __guestDetailsConverter;
  }

  /**
   * Lazy getter for the list-valued cancellation policy converter, used for column 19.
   */
  private synchronized CancellationPolicyConverter __getCancellationPolicyConverter() {
    if (__cancellationPolicyConverter == null) {
      __cancellationPolicyConverter = __db.getTypeConverter(CancellationPolicyConverter.class);
    }
    return __cancellationPolicyConverter;
  }

  /**
   * Lazy getter for the V2 cancellation policy converter, used for column 20.
   */
  private synchronized CancellationPolicyV2Converter __getCancellationPolicyV2Converter() {
    if (__cancellationPolicyV2Converter == null) {
      __cancellationPolicyV2Converter = __db.getTypeConverter(CancellationPolicyV2Converter.class);
    }
    return __cancellationPolicyV2Converter;
  }

  /**
   * Lazy getter for the payment-rate list converter, used for column 21.
   */
  private synchronized PaymentRateConverter __getPaymentRateConverter() {
    if (__paymentRateConverter == null) {
      __paymentRateConverter = __db.getTypeConverter(PaymentRateConverter.class);
    }
    return __paymentRateConverter;
  }

  /**
   * Lazy getter for the cost map converter, used for column 22.
   */
  private synchronized CostsConverter __getCostsConverter() {
    if (__costsConverter == null) {
      __costsConverter = __db.getTypeConverter(CostsConverter.class);
    }
    return __costsConverter;
  }

  /**
   * Lazy getter for the receipt converter, used for column 23.
   */
  private synchronized PriceReceiptConverter __getPriceReceiptConverter() {
    if (__priceReceiptConverter == null) {
      __priceReceiptConverter = __db.getTypeConverter(PriceReceiptConverter.class);
    }
    return __priceReceiptConverter;
  }

  /**
   * Lazy getter for the payment-step list converter, used for column 24.
   */
  private synchronized PaymentStepConverter __getPaymentStepConverter() {
    if (__paymentStepConverter == null) {
      __paymentStepConverter = __db.getTypeConverter(PaymentStepConverter.class);
    }
    return __paymentStepConverter;
  }

  /**
   * Lazy getter shared by three money columns. The first call from any of them fetches the
   * instance, and all three use it afterwards.
   */
  private synchronized PriceValueConverter __getPriceValueConverter() {
    if (__priceValueConverter == null) {
      __priceValueConverter = __db.getTypeConverter(PriceValueConverter.class);
    }
    return __priceValueConverter;
  }

  /**
   * Lazy getter for the failed payment converter. Readers call it only when a payment object is
   * being rebuilt.
   */
  private synchronized FailedPaymentConverter __getFailedPaymentConverter() {
    if (__failedPaymentConverter == null) {
      __failedPaymentConverter = __db.getTypeConverter(FailedPaymentConverter.class);
    }
    return __failedPaymentConverter;
  }

  /**
   * Lazy getter for house rules. Readers call it only inside the offer branch.
   */
  private synchronized HouseRulesConverter __getHouseRulesConverter() {
    if (__houseRulesConverter == null) {
      __houseRulesConverter = __db.getTypeConverter(HouseRulesConverter.class);
    }
    return __houseRulesConverter;
  }

  /**
   * Lazy getter for the offer's check-in/check-out converter, used for column 48.
   */
  private synchronized CheckinCheckoutConverter __getCheckinCheckoutConverter() {
    if (__checkinCheckoutConverter == null) {
      __checkinCheckoutConverter = __db.getTypeConverter(CheckinCheckoutConverter.class);
    }
    return __checkinCheckoutConverter;
  }

  /**
   * Inserts one booking in its own transaction and returns the new row id. If INSERT OR IGNORE
   * skipped the row because of a conflict, it returns -1 and throws nothing, unlike
   * insertBookingAsync.
   */
  @Override
  public long insertBooking(final BookingEntity booking) {
    // Room throws here if the caller is inside a suspending Room transaction, which blocking DAO
    // calls like this one must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the insert adapter and runs it once. The result is the new row
      // id, or -1 for an ignored conflict.
      final long _result = __insertionAdapterOfBookingEntity.insertAndReturnId(booking);
      // Marking success is what makes endTransaction commit. If insertAndReturnId throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the entity's uuid using UPDATE OR REPLACE and returns the number of rows
   * changed. For example, it returns 1 when the uuid is stored, and 0 when it is not, in which
   * case nothing is inserted either.
   */
  @Override
  public int updateBooking(final BookingEntity booking) {
    __db.assertNotSuspendingTransaction();
    // Accumulates the row count that handle returns for the single entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 58 placeholders and executes the replace statement.
      _total += __replaceAdapterOfBookingEntity.handle(booking);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the booking table in one transaction.
   */
  @Override
  public void deleteAllBookings() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. The finally block releases
    // it after endTransaction so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an already empty table is not distinguished.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release hands the compiled statement back even when executeUpdateDelete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Emits the whole table as a list, then emits again after every change Room reports for the
   * booking table. An empty table gives an empty list, not null. There is no ORDER BY, so the list
   * order follows SQLite's scan and is not fixed.
   */
  @Override
  public Flowable<List<BookingEntity>> observeBookings() {
    final String _sql = "SELECT * FROM booking";
    // The query has no bind arguments. The same query object is reused on each re-run of the
    // callable below, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each re-query runs outside a transaction. The one-element table
    // array is what Room watches to decide when to re-run the callable.
    return RxRoom.createFlowable(__db, false, new String[] {"booking"}, new Callable<List<BookingEntity>>() {
      @Override
      public List<BookingEntity> call() {
        // Runs the query afresh on each emission, without copying the cursor first. The finally
        // block closes the cursor even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the row loop, rather than once per row.
          // getColumnIndexOrThrow throws if a column named here is missing from the result.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSuccessInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "successInformation");
          final int _cursorIndexOfNextSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSteps");
          final int _cursorIndexOfTrustPilotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustPilotUrl");
          final int _cursorIndexOfAppDeeplinkQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeeplinkQrCodeUrl");
          final int _cursorIndexOfEmailWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "emailWarning");
          final int _cursorIndexOfReviewInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewInteraction");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfDetailsExternalBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_externalBookingId");
          final int _cursorIndexOfDetailsBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingId");
          final int _cursorIndexOfDetailsBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingCode");
          final int _cursorIndexOfDetailsOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_offerId");
          final int _cursorIndexOfDetailsCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkin");
          final int _cursorIndexOfDetailsCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkout");
          final int _cursorIndexOfDetailsCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_createdAt");
          final int _cursorIndexOfDetailsGuestsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsDetails");
          final int _cursorIndexOfDetailsIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancelled");
          final int _cursorIndexOfDetailsIsCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancellable");
          final int _cursorIndexOfDetailsCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicy");
          final int _cursorIndexOfDetailsCancellationPolicyV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicyV2");
          final int _cursorIndexOfDetailsPaymentRates = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentRates");
          final int _cursorIndexOfDetailsCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "details_costs");
          final int _cursorIndexOfDetailsReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_receipt");
          final int _cursorIndexOfDetailsPaymentSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentSteps");
          final int _cursorIndexOfDetailsRefundTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_refundTotal");
          final int _cursorIndexOfDetailsPaidTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paidTotal");
          final int _cursorIndexOfDetailsAppliedCancellationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "details_appliedCancellationFee");
          final int _cursorIndexOfDetailsAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "details_adults");
          final int _cursorIndexOfDetailsKids = CursorUtil.getColumnIndexOrThrow(_cursor, "details_kids");
          final int _cursorIndexOfDetailsProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_id");
          final int _cursorIndexOfDetailsProviderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_logoUrl");
          final int _cursorIndexOfDetailsProviderLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_legalName");
          final int _cursorIndexOfDetailsProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_shortName");
          final int _cursorIndexOfDetailsProviderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_email");
          final int _cursorIndexOfDetailsProviderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_phoneNumber");
          final int _cursorIndexOfDetailsCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_firstName");
          final int _cursorIndexOfDetailsCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_lastName");
          final int _cursorIndexOfPaymentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_label");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url");
          final int _cursorIndexOfPaymentFailedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_failedPayment");
          final int _cursorIndexOfOfferPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoUrl");
          final int _cursorIndexOfOfferPhotoOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoOverlay");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_name");
          final int _cursorIndexOfOfferProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerId");
          final int _cursorIndexOfOfferProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerShortName");
          final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_description");
          final int _cursorIndexOfOfferHouseRules = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_houseRules");
          final int _cursorIndexOfOfferCheckinCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_checkinCheckout");
          final int _cursorIndexOfOfferReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewCount");
          final int _cursorIndexOfOfferReviewScore = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewScore");
          final int _cursorIndexOfOfferLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lat");
          final int _cursorIndexOfOfferLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lng");
          final int _cursorIndexOfOfferLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_name");
          final int _cursorIndexOfOfferLocationGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_geoHash");
          final int _cursorIndexOfReviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "review_id");
          final int _cursorIndexOfReviewSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "review_submitted");
          final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "review_average");
          // The list is pre-sized to the cursor's row count, so filling it does not grow the
          // array.
          final List<BookingEntity> _result = new ArrayList<BookingEntity>(_cursor.getCount());
          // One BookingEntity per row. Any exception thrown while mapping aborts the whole list,
          // not just the row that caused it.
          while(_cursor.moveToNext()) {
            final BookingEntity _item;
            final String _tmpUuid;
            // Every nullable column is checked with isNull first, so SQL NULL maps to Java null
            // explicitly instead of depending on what a cursor getter returns for NULL.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpSuccessInformation;
            if (_cursor.isNull(_cursorIndexOfSuccessInformation)) {
              _tmpSuccessInformation = null;
            } else {
              _tmpSuccessInformation = _cursor.getString(_cursorIndexOfSuccessInformation);
            }
            final List<String> _tmpNextSteps;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNextSteps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNextSteps);
            }
            // The converter receives null when the column is NULL. What it returns in that case is
            // up to the converter.
            _tmpNextSteps = __getStringListConverter().fromDatabaseValue(_tmp);
            final String _tmpTrustPilotUrl;
            if (_cursor.isNull(_cursorIndexOfTrustPilotUrl)) {
              _tmpTrustPilotUrl = null;
            } else {
              _tmpTrustPilotUrl = _cursor.getString(_cursorIndexOfTrustPilotUrl);
            }
            final String _tmpAppDeeplinkQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfAppDeeplinkQrCodeUrl)) {
              _tmpAppDeeplinkQrCodeUrl = null;
            } else {
              _tmpAppDeeplinkQrCodeUrl = _cursor.getString(_cursorIndexOfAppDeeplinkQrCodeUrl);
            }
            final boolean _tmpEmailWarning;
            final int _tmp_1;
            // emailWarning is read with getInt and no NULL check. Nonzero means true, so a stored
            // 1 reads as true and 0 as false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailWarning);
            _tmpEmailWarning = _tmp_1 != 0;
            final ReviewInteraction _tmpReviewInteraction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReviewInteraction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReviewInteraction);
            }
            // The review interaction is rebuilt from its string, or from null.
            _tmpReviewInteraction = __getReviewInteractionConverter().fromDatabaseValue(_tmp_2);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            // Booking details are always constructed, unlike provider, customer, payment, offer,
            // location and review, which become null when all their columns are NULL.
            final BookingEntity.BookingDetailsEntity _tmpBookingDetails;
            final String _tmpExternalBookingId;
            if (_cursor.isNull(_cursorIndexOfDetailsExternalBookingId)) {
              _tmpExternalBookingId = null;
            } else {
              _tmpExternalBookingId = _cursor.getString(_cursorIndexOfDetailsExternalBookingId);
            }
            final int _tmpBookingId;
            // bookingId and offerId have no isNull check and are read as primitive ints.
            _tmpBookingId = _cursor.getInt(_cursorIndexOfDetailsBookingId);
            final String _tmpBookingCode;
            if (_cursor.isNull(_cursorIndexOfDetailsBookingCode)) {
              _tmpBookingCode = null;
            } else {
              _tmpBookingCode = _cursor.getString(_cursorIndexOfDetailsBookingCode);
            }
            final int _tmpOfferId;
            _tmpOfferId = _cursor.getInt(_cursorIndexOfDetailsOfferId);
            final Date _tmpCheckin;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDetailsCheckin);
            }
            // Checkin is required on read. A NULL column gives a null Date here, and the exception
            // that follows ends this emission's mapping, so the Flowable fails.
            final Date _tmp_4 = __dateConverter.fromTimestamp(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckin = _tmp_4;
            }
            final Date _tmpCheckout;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckout)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDetailsCheckout);
            }
            // Checkout follows the same rule as checkin: a NULL column throws
            // IllegalStateException.
            final Date _tmp_6 = __dateConverter.fromTimestamp(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckout = _tmp_6;
            }
            final Date _tmpCreatedAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDetailsCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfDetailsCreatedAt);
            }
            // createdAt may stay null and is passed on without any check.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7);
            final BookingEntity.GuestDetailsEntity _tmpGuestsDetails;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDetailsGuestsDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDetailsGuestsDetails);
            }
            _tmpGuestsDetails = __getGuestDetailsConverter().fromDatabaseValue(_tmp_8);
            final boolean _tmpIsCancelled;
            final int _tmp_9;
            // isCancelled and isCancellable: any nonzero integer reads as true.
            _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsIsCancelled);
            _tmpIsCancelled = _tmp_9 != 0;
            final boolean _tmpIsCancellable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsIsCancellable);
            _tmpIsCancellable = _tmp_10 != 0;
            final List<BookingEntity.CancellationPolicyEntity> _tmpCancellationPolicy;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicy)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicy);
            }
            // Each converted details column is turned back into its object by the same converter
            // used when binding.
            _tmpCancellationPolicy = __getCancellationPolicyConverter().fromDatabaseValue(_tmp_11);
            final BookingEntity.CancellationPolicyV2Entity _tmpCancellationPolicyV2;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicyV2)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicyV2);
            }
            _tmpCancellationPolicyV2 = __getCancellationPolicyV2Converter().fromDatabaseValue(_tmp_12);
            final List<BookingEntity.PaymentRate> _tmpPaymentRates;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentRates)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDetailsPaymentRates);
            }
            _tmpPaymentRates = __getPaymentRateConverter().fromDatabaseValue(_tmp_13);
            final Map<CostType, List<BookingEntity.CostEntity>> _tmpCosts;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDetailsCosts)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDetailsCosts);
            }
            // The cost map is rebuilt, keyed by CostType.
            _tmpCosts = __getCostsConverter().fromDatabaseValue(_tmp_14);
            final BookingEntity.PriceReceiptEntity _tmpReceipt;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDetailsReceipt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfDetailsReceipt);
            }
            _tmpReceipt = __getPriceReceiptConverter().fromDatabaseValue(_tmp_15);
            final List<BookingEntity.PaymentStepEntity> _tmpPaymentSteps;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentSteps)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfDetailsPaymentSteps);
            }
            _tmpPaymentSteps = __getPaymentStepConverter().fromDatabaseValue(_tmp_16);
            final BookingEntity.PriceValueEntity _tmpRefundTotal;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfDetailsRefundTotal)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfDetailsRefundTotal);
            }
            // The three totals are rebuilt through the one shared PriceValueConverter.
            _tmpRefundTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_17);
            final BookingEntity.PriceValueEntity _tmpPaidTotal;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfDetailsPaidTotal)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfDetailsPaidTotal);
            }
            _tmpPaidTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_18);
            final BookingEntity.PriceValueEntity _tmpAppliedCancellationFee;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfDetailsAppliedCancellationFee)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfDetailsAppliedCancellationFee);
            }
            _tmpAppliedCancellationFee = __getPriceValueConverter().fromDatabaseValue(_tmp_19);
            final BookingEntity.GuestsEntity _tmpGuests;
            final Integer _tmpAdults;
            if (_cursor.isNull(_cursorIndexOfDetailsAdults)) {
              _tmpAdults = null;
            } else {
              _tmpAdults = _cursor.getInt(_cursorIndexOfDetailsAdults);
            }
            final Integer _tmpKids;
            if (_cursor.isNull(_cursorIndexOfDetailsKids)) {
              _tmpKids = null;
            } else {
              _tmpKids = _cursor.getInt(_cursorIndexOfDetailsKids);
            }
            // A GuestsEntity is built even when both counts are NULL. For example, NULL and NULL
            // read back as GuestsEntity(null, null), never as null guests.
            _tmpGuests = new BookingEntity.GuestsEntity(_tmpAdults,_tmpKids);
            final BookingEntity.ProviderDetails _tmpProvider;
            // A provider is rebuilt only if at least one of its six columns is non-NULL. With only
            // details_provider_email set, the result has that email and five null fields.
            if (!(_cursor.isNull(_cursorIndexOfDetailsProviderId) && _cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl) && _cursor.isNull(_cursorIndexOfDetailsProviderLegalName) && _cursor.isNull(_cursorIndexOfDetailsProviderShortName) && _cursor.isNull(_cursorIndexOfDetailsProviderEmail) && _cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfDetailsProviderId);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfDetailsProviderLogoUrl);
              }
              final String _tmpLegalName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLegalName)) {
                _tmpLegalName = null;
              } else {
                _tmpLegalName = _cursor.getString(_cursorIndexOfDetailsProviderLegalName);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfDetailsProviderShortName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfDetailsProviderEmail);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfDetailsProviderPhoneNumber);
              }
              _tmpProvider = new BookingEntity.ProviderDetails(_tmpId,_tmpLogoUrl,_tmpLegalName,_tmpShortName,_tmpEmail,_tmpPhoneNumber);
            } else {
              _tmpProvider = null;
            }
            final BookingEntity.CustomerEntity _tmpCustomer;
            // The customer is null when both name columns are NULL. A row with only a last name
            // gives a customer whose first name is null.
            if (!(_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName) && _cursor.isNull(_cursorIndexOfDetailsCustomerLastName))) {
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfDetailsCustomerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfDetailsCustomerLastName);
              }
              _tmpCustomer = new BookingEntity.CustomerEntity(_tmpFirstName,_tmpLastName);
            } else {
              _tmpCustomer = null;
            }
            // The argument order follows the constructor, not the table: guests come before
            // guestsDetails, and provider and customer come before paymentSteps.
            _tmpBookingDetails = new BookingEntity.BookingDetailsEntity(_tmpExternalBookingId,_tmpBookingId,_tmpBookingCode,_tmpOfferId,_tmpCheckin,_tmpCheckout,_tmpCreatedAt,_tmpGuests,_tmpGuestsDetails,_tmpIsCancelled,_tmpIsCancellable,_tmpCancellationPolicy,_tmpCancellationPolicyV2,_tmpPaymentRates,_tmpCosts,_tmpReceipt,_tmpProvider,_tmpCustomer,_tmpPaymentSteps,_tmpRefundTotal,_tmpPaidTotal,_tmpAppliedCancellationFee);
            final BookingEntity.PaymentEntity _tmpPayment;
            // Payment is rebuilt when any of label, url or failedPayment is non-NULL. Otherwise it
            // is null.
            if (!(_cursor.isNull(_cursorIndexOfPaymentLabel) && _cursor.isNull(_cursorIndexOfPaymentUrl) && _cursor.isNull(_cursorIndexOfPaymentFailedPayment))) {
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfPaymentLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfPaymentLabel);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
              }
              final BookingEntity.FailedPaymentEntity _tmpFailedPayment;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfPaymentFailedPayment)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfPaymentFailedPayment);
              }
              // The failed-payment converter runs only when a payment object is being rebuilt.
              _tmpFailedPayment = __getFailedPaymentConverter().fromDatabaseValue(_tmp_20);
              _tmpPayment = new BookingEntity.PaymentEntity(_tmpLabel,_tmpUrl,_tmpFailedPayment);
            } else {
              _tmpPayment = null;
            }
            final BookingEntity.OfferEntity _tmpOffer;
            // The offer is null only when all 14 of its columns, location included, are NULL. A
            // row with just offer_location_name set still yields an offer, holding a location with
            // only a name.
            if (!(_cursor.isNull(_cursorIndexOfOfferPhotoUrl) && _cursor.isNull(_cursorIndexOfOfferPhotoOverlay) && _cursor.isNull(_cursorIndexOfOfferName) && _cursor.isNull(_cursorIndexOfOfferProviderId) && _cursor.isNull(_cursorIndexOfOfferProviderShortName) && _cursor.isNull(_cursorIndexOfOfferDescription) && _cursor.isNull(_cursorIndexOfOfferHouseRules) && _cursor.isNull(_cursorIndexOfOfferCheckinCheckout) && _cursor.isNull(_cursorIndexOfOfferReviewCount) && _cursor.isNull(_cursorIndexOfOfferReviewScore) && _cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
              final String _tmpPhotoUrl;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoUrl)) {
                _tmpPhotoUrl = null;
              } else {
                _tmpPhotoUrl = _cursor.getString(_cursorIndexOfOfferPhotoUrl);
              }
              final Boolean _tmpPhotoOverlay;
              final Integer _tmp_21;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoOverlay)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfOfferPhotoOverlay);
              }
              // Three-state read: NULL gives null, 0 gives false, and any other integer gives
              // true.
              _tmpPhotoOverlay = _tmp_21 == null ? null : _tmp_21 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfOfferName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfOfferName);
              }
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfOfferProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfOfferProviderId);
              }
              final String _tmpProviderShortName;
              if (_cursor.isNull(_cursorIndexOfOfferProviderShortName)) {
                _tmpProviderShortName = null;
              } else {
                _tmpProviderShortName = _cursor.getString(_cursorIndexOfOfferProviderShortName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfOfferDescription);
              }
              final HouseRules _tmpHouseRules;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfOfferHouseRules)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfOfferHouseRules);
              }
              // House rules and check-in/check-out are rebuilt from their strings only inside the
              // offer branch.
              _tmpHouseRules = __getHouseRulesConverter().fromDatabaseValue(_tmp_22);
              final CheckinCheckout _tmpCheckinCheckout;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfOfferCheckinCheckout)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfOfferCheckinCheckout);
              }
              _tmpCheckinCheckout = __getCheckinCheckoutConverter().fromDatabaseValue(_tmp_23);
              final Integer _tmpReviewCount;
              if (_cursor.isNull(_cursorIndexOfOfferReviewCount)) {
                _tmpReviewCount = null;
              } else {
                _tmpReviewCount = _cursor.getInt(_cursorIndexOfOfferReviewCount);
              }
              final Integer _tmpReviewScore;
              if (_cursor.isNull(_cursorIndexOfOfferReviewScore)) {
                _tmpReviewScore = null;
              } else {
                _tmpReviewScore = _cursor.getInt(_cursorIndexOfOfferReviewScore);
              }
              final BookingEntity.LocationEntity _tmpLocation;
              // Location is nested in the offer. It is null when its four columns are NULL, even
              // if other offer columns hold values.
              if (!(_cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
                final Float _tmpLat;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLat)) {
                  _tmpLat = null;
                } else {
                  // Latitude and longitude are read with getFloat, although they were stored with
                  // bindDouble.
                  _tmpLat = _cursor.getFloat(_cursorIndexOfOfferLocationLat);
                }
                final Float _tmpLng;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getFloat(_cursorIndexOfOfferLocationLng);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfOfferLocationName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfOfferLocationName);
                }
                final String _tmpGeoHash;
                if (_cursor.isNull(_cursorIndexOfOfferLocationGeoHash)) {
                  _tmpGeoHash = null;
                } else {
                  _tmpGeoHash = _cursor.getString(_cursorIndexOfOfferLocationGeoHash);
                }
                _tmpLocation = new BookingEntity.LocationEntity(_tmpLat,_tmpLng,_tmpName_1,_tmpGeoHash);
              } else {
                _tmpLocation = null;
              }
              _tmpOffer = new BookingEntity.OfferEntity(_tmpPhotoUrl,_tmpPhotoOverlay,_tmpName,_tmpProviderId,_tmpProviderShortName,_tmpDescription,_tmpHouseRules,_tmpCheckinCheckout,_tmpReviewCount,_tmpReviewScore,_tmpLocation);
            } else {
              _tmpOffer = null;
            }
            final BookingEntity.ReviewEntity _tmpReview;
            // The review is null only when id, submitted and average are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfReviewId) && _cursor.isNull(_cursorIndexOfReviewSubmitted) && _cursor.isNull(_cursorIndexOfReviewAverage))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfReviewId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfReviewId);
              }
              final Boolean _tmpSubmitted;
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfReviewSubmitted)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfReviewSubmitted);
              }
              // submitted follows the same three-state mapping as photoOverlay.
              _tmpSubmitted = _tmp_24 == null ? null : _tmp_24 != 0;
              final Float _tmpAverage;
              if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
                _tmpAverage = null;
              } else {
                // The average is read as a Float.
                _tmpAverage = _cursor.getFloat(_cursorIndexOfReviewAverage);
              }
              _tmpReview = new BookingEntity.ReviewEntity(_tmpId_1,_tmpSubmitted,_tmpAverage);
            } else {
              _tmpReview = null;
            }
            // The BookingEntity constructor takes uuid, then details and payment, then the
            // top-level fields, then offer and review. This differs from the table's column order.
            _item = new BookingEntity(_tmpUuid,_tmpBookingDetails,_tmpPayment,_tmpSuccessInformation,_tmpNextSteps,_tmpTrustPilotUrl,_tmpAppDeeplinkQrCodeUrl,_tmpEmailWarning,_tmpReviewInteraction,_tmpUserEmail,_tmpOffer,_tmpReview);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage-collected, because the
      // Flowable may re-run it at any time while anyone is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the booking whose details_bookingId equals the argument, and emits again on every change
   * to the booking table, including changes to other rows. When no row matches, the callable
   * returns null, and Room's Flowable does not emit null, so subscribers see nothing until a
   * matching row appears.
   */
  @Override
  public Flowable<BookingEntity> observeBooking(final int bookingId) {
    final String _sql = "SELECT * FROM booking WHERE details_bookingId = ?";
    // One bind argument. This query object is bound once here and reused unchanged by every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. Placeholders are numbered from 1.
    _statement.bindLong(_argIndex, bookingId);
    // Watches only the booking table. Rows are mapped exactly as in observeBookings, but only for
    // the first match.
    return RxRoom.createFlowable(__db, false, new String[] {"booking"}, new Callable<BookingEntity>() {
      @Override
      public BookingEntity call() {
        // Each run re-executes the same bound query. The cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSuccessInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "successInformation");
          final int _cursorIndexOfNextSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSteps");
          final int _cursorIndexOfTrustPilotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustPilotUrl");
          final int _cursorIndexOfAppDeeplinkQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeeplinkQrCodeUrl");
          final int _cursorIndexOfEmailWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "emailWarning");
          final int _cursorIndexOfReviewInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewInteraction");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfDetailsExternalBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_externalBookingId");
          final int _cursorIndexOfDetailsBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingId");
          final int _cursorIndexOfDetailsBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingCode");
          final int _cursorIndexOfDetailsOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_offerId");
          final int _cursorIndexOfDetailsCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkin");
          final int _cursorIndexOfDetailsCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkout");
          final int _cursorIndexOfDetailsCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_createdAt");
          final int _cursorIndexOfDetailsGuestsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsDetails");
          final int _cursorIndexOfDetailsIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancelled");
          final int _cursorIndexOfDetailsIsCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancellable");
          final int _cursorIndexOfDetailsCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicy");
          final int _cursorIndexOfDetailsCancellationPolicyV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicyV2");
          final int _cursorIndexOfDetailsPaymentRates = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentRates");
          final int _cursorIndexOfDetailsCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "details_costs");
          final int _cursorIndexOfDetailsReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_receipt");
          final int _cursorIndexOfDetailsPaymentSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentSteps");
          final int _cursorIndexOfDetailsRefundTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_refundTotal");
          final int _cursorIndexOfDetailsPaidTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paidTotal");
          final int _cursorIndexOfDetailsAppliedCancellationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "details_appliedCancellationFee");
          final int _cursorIndexOfDetailsAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "details_adults");
          final int _cursorIndexOfDetailsKids = CursorUtil.getColumnIndexOrThrow(_cursor, "details_kids");
          final int _cursorIndexOfDetailsProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_id");
          final int _cursorIndexOfDetailsProviderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_logoUrl");
          final int _cursorIndexOfDetailsProviderLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_legalName");
          final int _cursorIndexOfDetailsProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_shortName");
          final int _cursorIndexOfDetailsProviderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_email");
          final int _cursorIndexOfDetailsProviderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_phoneNumber");
          final int _cursorIndexOfDetailsCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_firstName");
          final int _cursorIndexOfDetailsCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_lastName");
          final int _cursorIndexOfPaymentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_label");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url");
          final int _cursorIndexOfPaymentFailedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_failedPayment");
          final int _cursorIndexOfOfferPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoUrl");
          final int _cursorIndexOfOfferPhotoOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoOverlay");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_name");
          final int _cursorIndexOfOfferProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerId");
          final int _cursorIndexOfOfferProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerShortName");
          final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_description");
          final int _cursorIndexOfOfferHouseRules = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_houseRules");
          final int _cursorIndexOfOfferCheckinCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_checkinCheckout");
          final int _cursorIndexOfOfferReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewCount");
          final int _cursorIndexOfOfferReviewScore = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewScore");
          final int _cursorIndexOfOfferLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lat");
          final int _cursorIndexOfOfferLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lng");
          final int _cursorIndexOfOfferLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_name");
          final int _cursorIndexOfOfferLocationGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_geoHash");
          final int _cursorIndexOfReviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "review_id");
          final int _cursorIndexOfReviewSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "review_submitted");
          final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "review_average");
          final BookingEntity _result;
          // Only the first matching row is read. If several rows share the bookingId, which one
          // comes first is not fixed, because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpSuccessInformation;
            if (_cursor.isNull(_cursorIndexOfSuccessInformation)) {
              _tmpSuccessInformation = null;
            } else {
              _tmpSuccessInformation = _cursor.getString(_cursorIndexOfSuccessInformation);
            }
            final List<String> _tmpNextSteps;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNextSteps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNextSteps);
            }
            _tmpNextSteps = __getStringListConverter().fromDatabaseValue(_tmp);
            final String _tmpTrustPilotUrl;
            if (_cursor.isNull(_cursorIndexOfTrustPilotUrl)) {
              _tmpTrustPilotUrl = null;
            } else {
              _tmpTrustPilotUrl = _cursor.getString(_cursorIndexOfTrustPilotUrl);
            }
            final String _tmpAppDeeplinkQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfAppDeeplinkQrCodeUrl)) {
              _tmpAppDeeplinkQrCodeUrl = null;
            } else {
              _tmpAppDeeplinkQrCodeUrl = _cursor.getString(_cursorIndexOfAppDeeplinkQrCodeUrl);
            }
            final boolean _tmpEmailWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailWarning);
            // emailWarning: any nonzero integer reads as true.
            _tmpEmailWarning = _tmp_1 != 0;
            final ReviewInteraction _tmpReviewInteraction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReviewInteraction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReviewInteraction);
            }
            _tmpReviewInteraction = __getReviewInteractionConverter().fromDatabaseValue(_tmp_2);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final BookingEntity.BookingDetailsEntity _tmpBookingDetails;
            final String _tmpExternalBookingId;
            if (_cursor.isNull(_cursorIndexOfDetailsExternalBookingId)) {
              _tmpExternalBookingId = null;
            } else {
              _tmpExternalBookingId = _cursor.getString(_cursorIndexOfDetailsExternalBookingId);
            }
            final int _tmpBookingId;
            // bookingId and offerId are read as ints with no NULL check.
            _tmpBookingId = _cursor.getInt(_cursorIndexOfDetailsBookingId);
            final String _tmpBookingCode;
            if (_cursor.isNull(_cursorIndexOfDetailsBookingCode)) {
              _tmpBookingCode = null;
            } else {
              _tmpBookingCode = _cursor.getString(_cursorIndexOfDetailsBookingCode);
            }
            final int _tmpOfferId;
            _tmpOfferId = _cursor.getInt(_cursorIndexOfDetailsOfferId);
            final Date _tmpCheckin;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDetailsCheckin);
            }
            // A NULL checkin throws here, so this Flowable errors for a matching row that was
            // stored without booking details.
            final Date _tmp_4 = __dateConverter.fromTimestamp(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckin = _tmp_4;
            }
            final Date _tmpCheckout;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckout)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDetailsCheckout);
            }
            // A NULL checkout also throws.
            final Date _tmp_6 = __dateConverter.fromTimestamp(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckout = _tmp_6;
            }
            final Date _tmpCreatedAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDetailsCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfDetailsCreatedAt);
            }
            // createdAt may be null.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7);
            final BookingEntity.GuestDetailsEntity _tmpGuestsDetails;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDetailsGuestsDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDetailsGuestsDetails);
            }
            _tmpGuestsDetails = __getGuestDetailsConverter().fromDatabaseValue(_tmp_8);
            final boolean _tmpIsCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsIsCancelled);
            _tmpIsCancelled = _tmp_9 != 0;
            final boolean _tmpIsCancellable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsIsCancellable);
            _tmpIsCancellable = _tmp_10 != 0;
            final List<BookingEntity.CancellationPolicyEntity> _tmpCancellationPolicy;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicy)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicy);
            }
            _tmpCancellationPolicy = __getCancellationPolicyConverter().fromDatabaseValue(_tmp_11);
            final BookingEntity.CancellationPolicyV2Entity _tmpCancellationPolicyV2;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicyV2)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicyV2);
            }
            _tmpCancellationPolicyV2 = __getCancellationPolicyV2Converter().fromDatabaseValue(_tmp_12);
            final List<BookingEntity.PaymentRate> _tmpPaymentRates;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentRates)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDetailsPaymentRates);
            }
            _tmpPaymentRates = __getPaymentRateConverter().fromDatabaseValue(_tmp_13);
            final Map<CostType, List<BookingEntity.CostEntity>> _tmpCosts;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDetailsCosts)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDetailsCosts);
            }
            _tmpCosts = __getCostsConverter().fromDatabaseValue(_tmp_14);
            final BookingEntity.PriceReceiptEntity _tmpReceipt;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDetailsReceipt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfDetailsReceipt);
            }
            _tmpReceipt = __getPriceReceiptConverter().fromDatabaseValue(_tmp_15);
            final List<BookingEntity.PaymentStepEntity> _tmpPaymentSteps;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentSteps)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfDetailsPaymentSteps);
            }
            _tmpPaymentSteps = __getPaymentStepConverter().fromDatabaseValue(_tmp_16);
            final BookingEntity.PriceValueEntity _tmpRefundTotal;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfDetailsRefundTotal)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfDetailsRefundTotal);
            }
            _tmpRefundTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_17);
            final BookingEntity.PriceValueEntity _tmpPaidTotal;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfDetailsPaidTotal)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfDetailsPaidTotal);
            }
            _tmpPaidTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_18);
            final BookingEntity.PriceValueEntity _tmpAppliedCancellationFee;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfDetailsAppliedCancellationFee)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfDetailsAppliedCancellationFee);
            }
            _tmpAppliedCancellationFee = __getPriceValueConverter().fromDatabaseValue(_tmp_19);
            final BookingEntity.GuestsEntity _tmpGuests;
            final Integer _tmpAdults;
            if (_cursor.isNull(_cursorIndexOfDetailsAdults)) {
              _tmpAdults = null;
            } else {
              _tmpAdults = _cursor.getInt(_cursorIndexOfDetailsAdults);
            }
            final Integer _tmpKids;
            if (_cursor.isNull(_cursorIndexOfDetailsKids)) {
              _tmpKids = null;
            } else {
              _tmpKids = _cursor.getInt(_cursorIndexOfDetailsKids);
            }
            // Guests are always non-null, even when both count columns are NULL.
            _tmpGuests = new BookingEntity.GuestsEntity(_tmpAdults,_tmpKids);
            final BookingEntity.ProviderDetails _tmpProvider;
            // The provider is null only if all six provider columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfDetailsProviderId) && _cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl) && _cursor.isNull(_cursorIndexOfDetailsProviderLegalName) && _cursor.isNull(_cursorIndexOfDetailsProviderShortName) && _cursor.isNull(_cursorIndexOfDetailsProviderEmail) && _cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfDetailsProviderId);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfDetailsProviderLogoUrl);
              }
              final String _tmpLegalName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLegalName)) {
                _tmpLegalName = null;
              } else {
                _tmpLegalName = _cursor.getString(_cursorIndexOfDetailsProviderLegalName);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfDetailsProviderShortName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfDetailsProviderEmail);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfDetailsProviderPhoneNumber);
              }
              _tmpProvider = new BookingEntity.ProviderDetails(_tmpId,_tmpLogoUrl,_tmpLegalName,_tmpShortName,_tmpEmail,_tmpPhoneNumber);
            } else {
              _tmpProvider = null;
            }
            final BookingEntity.CustomerEntity _tmpCustomer;
            // The customer is null only if both name columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName) && _cursor.isNull(_cursorIndexOfDetailsCustomerLastName))) {
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfDetailsCustomerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfDetailsCustomerLastName);
              }
              _tmpCustomer = new BookingEntity.CustomerEntity(_tmpFirstName,_tmpLastName);
            } else {
              _tmpCustomer = null;
            }
            // Details are assembled in constructor order, not column order.
            _tmpBookingDetails = new BookingEntity.BookingDetailsEntity(_tmpExternalBookingId,_tmpBookingId,_tmpBookingCode,_tmpOfferId,_tmpCheckin,_tmpCheckout,_tmpCreatedAt,_tmpGuests,_tmpGuestsDetails,_tmpIsCancelled,_tmpIsCancellable,_tmpCancellationPolicy,_tmpCancellationPolicyV2,_tmpPaymentRates,_tmpCosts,_tmpReceipt,_tmpProvider,_tmpCustomer,_tmpPaymentSteps,_tmpRefundTotal,_tmpPaidTotal,_tmpAppliedCancellationFee);
            final BookingEntity.PaymentEntity _tmpPayment;
            // Payment is null when its three columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfPaymentLabel) && _cursor.isNull(_cursorIndexOfPaymentUrl) && _cursor.isNull(_cursorIndexOfPaymentFailedPayment))) {
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfPaymentLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfPaymentLabel);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
              }
              final BookingEntity.FailedPaymentEntity _tmpFailedPayment;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfPaymentFailedPayment)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfPaymentFailedPayment);
              }
              _tmpFailedPayment = __getFailedPaymentConverter().fromDatabaseValue(_tmp_20);
              _tmpPayment = new BookingEntity.PaymentEntity(_tmpLabel,_tmpUrl,_tmpFailedPayment);
            } else {
              _tmpPayment = null;
            }
            final BookingEntity.OfferEntity _tmpOffer;
            // The offer is null when all 14 offer and location columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfOfferPhotoUrl) && _cursor.isNull(_cursorIndexOfOfferPhotoOverlay) && _cursor.isNull(_cursorIndexOfOfferName) && _cursor.isNull(_cursorIndexOfOfferProviderId) && _cursor.isNull(_cursorIndexOfOfferProviderShortName) && _cursor.isNull(_cursorIndexOfOfferDescription) && _cursor.isNull(_cursorIndexOfOfferHouseRules) && _cursor.isNull(_cursorIndexOfOfferCheckinCheckout) && _cursor.isNull(_cursorIndexOfOfferReviewCount) && _cursor.isNull(_cursorIndexOfOfferReviewScore) && _cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
              final String _tmpPhotoUrl;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoUrl)) {
                _tmpPhotoUrl = null;
              } else {
                _tmpPhotoUrl = _cursor.getString(_cursorIndexOfOfferPhotoUrl);
              }
              final Boolean _tmpPhotoOverlay;
              final Integer _tmp_21;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoOverlay)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfOfferPhotoOverlay);
              }
              _tmpPhotoOverlay = _tmp_21 == null ? null : _tmp_21 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfOfferName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfOfferName);
              }
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfOfferProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfOfferProviderId);
              }
              final String _tmpProviderShortName;
              if (_cursor.isNull(_cursorIndexOfOfferProviderShortName)) {
                _tmpProviderShortName = null;
              } else {
                _tmpProviderShortName = _cursor.getString(_cursorIndexOfOfferProviderShortName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfOfferDescription);
              }
              final HouseRules _tmpHouseRules;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfOfferHouseRules)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfOfferHouseRules);
              }
              _tmpHouseRules = __getHouseRulesConverter().fromDatabaseValue(_tmp_22);
              final CheckinCheckout _tmpCheckinCheckout;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfOfferCheckinCheckout)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfOfferCheckinCheckout);
              }
              _tmpCheckinCheckout = __getCheckinCheckoutConverter().fromDatabaseValue(_tmp_23);
              final Integer _tmpReviewCount;
              if (_cursor.isNull(_cursorIndexOfOfferReviewCount)) {
                _tmpReviewCount = null;
              } else {
                _tmpReviewCount = _cursor.getInt(_cursorIndexOfOfferReviewCount);
              }
              final Integer _tmpReviewScore;
              if (_cursor.isNull(_cursorIndexOfOfferReviewScore)) {
                _tmpReviewScore = null;
              } else {
                _tmpReviewScore = _cursor.getInt(_cursorIndexOfOfferReviewScore);
              }
              final BookingEntity.LocationEntity _tmpLocation;
              // Location is null when its four columns are NULL. The offer can exist without it.
              if (!(_cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
                final Float _tmpLat;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getFloat(_cursorIndexOfOfferLocationLat);
                }
                final Float _tmpLng;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getFloat(_cursorIndexOfOfferLocationLng);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfOfferLocationName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfOfferLocationName);
                }
                final String _tmpGeoHash;
                if (_cursor.isNull(_cursorIndexOfOfferLocationGeoHash)) {
                  _tmpGeoHash = null;
                } else {
                  _tmpGeoHash = _cursor.getString(_cursorIndexOfOfferLocationGeoHash);
                }
                _tmpLocation = new BookingEntity.LocationEntity(_tmpLat,_tmpLng,_tmpName_1,_tmpGeoHash);
              } else {
                _tmpLocation = null;
              }
              _tmpOffer = new BookingEntity.OfferEntity(_tmpPhotoUrl,_tmpPhotoOverlay,_tmpName,_tmpProviderId,_tmpProviderShortName,_tmpDescription,_tmpHouseRules,_tmpCheckinCheckout,_tmpReviewCount,_tmpReviewScore,_tmpLocation);
            } else {
              _tmpOffer = null;
            }
            final BookingEntity.ReviewEntity _tmpReview;
            // The review is null when its three columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfReviewId) && _cursor.isNull(_cursorIndexOfReviewSubmitted) && _cursor.isNull(_cursorIndexOfReviewAverage))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfReviewId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfReviewId);
              }
              final Boolean _tmpSubmitted;
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfReviewSubmitted)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfReviewSubmitted);
              }
              _tmpSubmitted = _tmp_24 == null ? null : _tmp_24 != 0;
              final Float _tmpAverage;
              if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
                _tmpAverage = null;
              } else {
                _tmpAverage = _cursor.getFloat(_cursorIndexOfReviewAverage);
              }
              _tmpReview = new BookingEntity.ReviewEntity(_tmpId_1,_tmpSubmitted,_tmpAverage);
            } else {
              _tmpReview = null;
            }
            // Builds the single result from the parts read above.
            _result = new BookingEntity(_tmpUuid,_tmpBookingDetails,_tmpPayment,_tmpSuccessInformation,_tmpNextSteps,_tmpTrustPilotUrl,_tmpAppDeeplinkQrCodeUrl,_tmpEmailWarning,_tmpReviewInteraction,_tmpUserEmail,_tmpOffer,_tmpReview);
          } else {
            // No matching row: null, which the Flowable skips rather than emits.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the callable, for the same reason as in observeBookings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup on the caller's thread. It returns the first booking with this
   * details_bookingId, or null when none matches.
   */
  @Override
  public BookingEntity getBooking(final int bookingId) {
    final String _sql = "SELECT * FROM booking WHERE details_bookingId = ?";
    // The query object comes from Room's statement pool. It is released in the finally block
    // together with the cursor, since this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingId);
    // Room rejects this blocking call when it is made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs directly, without a transaction and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is resolved by name before the single row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSuccessInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "successInformation");
      final int _cursorIndexOfNextSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSteps");
      final int _cursorIndexOfTrustPilotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustPilotUrl");
      final int _cursorIndexOfAppDeeplinkQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeeplinkQrCodeUrl");
      final int _cursorIndexOfEmailWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "emailWarning");
      final int _cursorIndexOfReviewInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewInteraction");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfDetailsExternalBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_externalBookingId");
      final int _cursorIndexOfDetailsBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingId");
      final int _cursorIndexOfDetailsBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingCode");
      final int _cursorIndexOfDetailsOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_offerId");
      final int _cursorIndexOfDetailsCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkin");
      final int _cursorIndexOfDetailsCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkout");
      final int _cursorIndexOfDetailsCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_createdAt");
      final int _cursorIndexOfDetailsGuestsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsDetails");
      final int _cursorIndexOfDetailsIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancelled");
      final int _cursorIndexOfDetailsIsCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancellable");
      final int _cursorIndexOfDetailsCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicy");
      final int _cursorIndexOfDetailsCancellationPolicyV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicyV2");
      final int _cursorIndexOfDetailsPaymentRates = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentRates");
      final int _cursorIndexOfDetailsCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "details_costs");
      final int _cursorIndexOfDetailsReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_receipt");
      final int _cursorIndexOfDetailsPaymentSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentSteps");
      final int _cursorIndexOfDetailsRefundTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_refundTotal");
      final int _cursorIndexOfDetailsPaidTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paidTotal");
      final int _cursorIndexOfDetailsAppliedCancellationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "details_appliedCancellationFee");
      final int _cursorIndexOfDetailsAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "details_adults");
      final int _cursorIndexOfDetailsKids = CursorUtil.getColumnIndexOrThrow(_cursor, "details_kids");
      final int _cursorIndexOfDetailsProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_id");
      final int _cursorIndexOfDetailsProviderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_logoUrl");
      final int _cursorIndexOfDetailsProviderLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_legalName");
      final int _cursorIndexOfDetailsProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_shortName");
      final int _cursorIndexOfDetailsProviderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_email");
      final int _cursorIndexOfDetailsProviderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_phoneNumber");
      final int _cursorIndexOfDetailsCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_firstName");
      final int _cursorIndexOfDetailsCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_lastName");
      final int _cursorIndexOfPaymentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_label");
      final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url");
      final int _cursorIndexOfPaymentFailedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_failedPayment");
      final int _cursorIndexOfOfferPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoUrl");
      final int _cursorIndexOfOfferPhotoOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoOverlay");
      final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_name");
      final int _cursorIndexOfOfferProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerId");
      final int _cursorIndexOfOfferProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerShortName");
      final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_description");
      final int _cursorIndexOfOfferHouseRules = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_houseRules");
      final int _cursorIndexOfOfferCheckinCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_checkinCheckout");
      final int _cursorIndexOfOfferReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewCount");
      final int _cursorIndexOfOfferReviewScore = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewScore");
      final int _cursorIndexOfOfferLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lat");
      final int _cursorIndexOfOfferLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lng");
      final int _cursorIndexOfOfferLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_name");
      final int _cursorIndexOfOfferLocationGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_geoHash");
      final int _cursorIndexOfReviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "review_id");
      final int _cursorIndexOfReviewSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "review_submitted");
      final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "review_average");
      final BookingEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch at the end.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpSuccessInformation;
        if (_cursor.isNull(_cursorIndexOfSuccessInformation)) {
          _tmpSuccessInformation = null;
        } else {
          _tmpSuccessInformation = _cursor.getString(_cursorIndexOfSuccessInformation);
        }
        final List<String> _tmpNextSteps;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNextSteps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNextSteps);
        }
        _tmpNextSteps = __getStringListConverter().fromDatabaseValue(_tmp);
        final String _tmpTrustPilotUrl;
        if (_cursor.isNull(_cursorIndexOfTrustPilotUrl)) {
          _tmpTrustPilotUrl = null;
        } else {
          _tmpTrustPilotUrl = _cursor.getString(_cursorIndexOfTrustPilotUrl);
        }
        final String _tmpAppDeeplinkQrCodeUrl;
        if (_cursor.isNull(_cursorIndexOfAppDeeplinkQrCodeUrl)) {
          _tmpAppDeeplinkQrCodeUrl = null;
        } else {
          _tmpAppDeeplinkQrCodeUrl = _cursor.getString(_cursorIndexOfAppDeeplinkQrCodeUrl);
        }
        final boolean _tmpEmailWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmailWarning);
        // emailWarning: nonzero means true.
        _tmpEmailWarning = _tmp_1 != 0;
        final ReviewInteraction _tmpReviewInteraction;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReviewInteraction)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReviewInteraction);
        }
        _tmpReviewInteraction = __getReviewInteractionConverter().fromDatabaseValue(_tmp_2);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final BookingEntity.BookingDetailsEntity _tmpBookingDetails;
        final String _tmpExternalBookingId;
        if (_cursor.isNull(_cursorIndexOfDetailsExternalBookingId)) {
          _tmpExternalBookingId = null;
        } else {
          _tmpExternalBookingId = _cursor.getString(_cursorIndexOfDetailsExternalBookingId);
        }
        final int _tmpBookingId;
        // The booking id is read back as an int without a NULL check.
        _tmpBookingId = _cursor.getInt(_cursorIndexOfDetailsBookingId);
        final String _tmpBookingCode;
        if (_cursor.isNull(_cursorIndexOfDetailsBookingCode)) {
          _tmpBookingCode = null;
        } else {
          _tmpBookingCode = _cursor.getString(_cursorIndexOfDetailsBookingCode);
        }
        final int _tmpOfferId;
        _tmpOfferId = _cursor.getInt(_cursorIndexOfDetailsOfferId);
        final Date _tmpCheckin;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsCheckin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDetailsCheckin);
        }
        // A NULL details_checkin throws IllegalStateException from this method to the caller.
        final Date _tmp_4 = __dateConverter.fromTimestamp(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _tmpCheckin = _tmp_4;
        }
        final Date _tmpCheckout;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDetailsCheckout)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDetailsCheckout);
        }
        // A NULL details_checkout throws the same way.
        final Date _tmp_6 = __dateConverter.fromTimestamp(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _tmpCheckout = _tmp_6;
        }
        final Date _tmpCreatedAt;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDetailsCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDetailsCreatedAt);
        }
        // A NULL createdAt simply stays null.
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7);
        final BookingEntity.GuestDetailsEntity _tmpGuestsDetails;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDetailsGuestsDetails)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDetailsGuestsDetails);
        }
        _tmpGuestsDetails = __getGuestDetailsConverter().fromDatabaseValue(_tmp_8);
        final boolean _tmpIsCancelled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsIsCancelled);
        _tmpIsCancelled = _tmp_9 != 0;
        final boolean _tmpIsCancellable;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsIsCancellable);
        _tmpIsCancellable = _tmp_10 != 0;
        final List<BookingEntity.CancellationPolicyEntity> _tmpCancellationPolicy;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicy)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicy);
        }
        _tmpCancellationPolicy = __getCancellationPolicyConverter().fromDatabaseValue(_tmp_11);
        final BookingEntity.CancellationPolicyV2Entity _tmpCancellationPolicyV2;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicyV2)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicyV2);
        }
        _tmpCancellationPolicyV2 = __getCancellationPolicyV2Converter().fromDatabaseValue(_tmp_12);
        final List<BookingEntity.PaymentRate> _tmpPaymentRates;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDetailsPaymentRates)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfDetailsPaymentRates);
        }
        _tmpPaymentRates = __getPaymentRateConverter().fromDatabaseValue(_tmp_13);
        final Map<CostType, List<BookingEntity.CostEntity>> _tmpCosts;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDetailsCosts)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDetailsCosts);
        }
        _tmpCosts = __getCostsConverter().fromDatabaseValue(_tmp_14);
        final BookingEntity.PriceReceiptEntity _tmpReceipt;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDetailsReceipt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDetailsReceipt);
        }
        _tmpReceipt = __getPriceReceiptConverter().fromDatabaseValue(_tmp_15);
        final List<BookingEntity.PaymentStepEntity> _tmpPaymentSteps;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfDetailsPaymentSteps)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfDetailsPaymentSteps);
        }
        _tmpPaymentSteps = __getPaymentStepConverter().fromDatabaseValue(_tmp_16);
        final BookingEntity.PriceValueEntity _tmpRefundTotal;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfDetailsRefundTotal)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfDetailsRefundTotal);
        }
        // Refund, paid and fee totals share one converter instance.
        _tmpRefundTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_17);
        final BookingEntity.PriceValueEntity _tmpPaidTotal;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfDetailsPaidTotal)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfDetailsPaidTotal);
        }
        _tmpPaidTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_18);
        final BookingEntity.PriceValueEntity _tmpAppliedCancellationFee;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfDetailsAppliedCancellationFee)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfDetailsAppliedCancellationFee);
        }
        _tmpAppliedCancellationFee = __getPriceValueConverter().fromDatabaseValue(_tmp_19);
        final BookingEntity.GuestsEntity _tmpGuests;
        final Integer _tmpAdults;
        if (_cursor.isNull(_cursorIndexOfDetailsAdults)) {
          _tmpAdults = null;
        } else {
          _tmpAdults = _cursor.getInt(_cursorIndexOfDetailsAdults);
        }
        final Integer _tmpKids;
        if (_cursor.isNull(_cursorIndexOfDetailsKids)) {
          _tmpKids = null;
        } else {
          _tmpKids = _cursor.getInt(_cursorIndexOfDetailsKids);
        }
        // Guests are always constructed, with null counts for NULL columns.
        _tmpGuests = new BookingEntity.GuestsEntity(_tmpAdults,_tmpKids);
        final BookingEntity.ProviderDetails _tmpProvider;
        // The provider is rebuilt when any provider column has a value.
        if (!(_cursor.isNull(_cursorIndexOfDetailsProviderId) && _cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl) && _cursor.isNull(_cursorIndexOfDetailsProviderLegalName) && _cursor.isNull(_cursorIndexOfDetailsProviderShortName) && _cursor.isNull(_cursorIndexOfDetailsProviderEmail) && _cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber))) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfDetailsProviderId);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfDetailsProviderLogoUrl);
          }
          final String _tmpLegalName;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderLegalName)) {
            _tmpLegalName = null;
          } else {
            _tmpLegalName = _cursor.getString(_cursorIndexOfDetailsProviderLegalName);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfDetailsProviderShortName);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfDetailsProviderEmail);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfDetailsProviderPhoneNumber);
          }
          _tmpProvider = new BookingEntity.ProviderDetails(_tmpId,_tmpLogoUrl,_tmpLegalName,_tmpShortName,_tmpEmail,_tmpPhoneNumber);
        } else {
          _tmpProvider = null;
        }
        final BookingEntity.CustomerEntity _tmpCustomer;
        // The customer is rebuilt when either name is non-NULL.
        if (!(_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName) && _cursor.isNull(_cursorIndexOfDetailsCustomerLastName))) {
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfDetailsCustomerFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfDetailsCustomerLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfDetailsCustomerLastName);
          }
          _tmpCustomer = new BookingEntity.CustomerEntity(_tmpFirstName,_tmpLastName);
        } else {
          _tmpCustomer = null;
        }
        // Booking details are built in the constructor's argument order.
        _tmpBookingDetails = new BookingEntity.BookingDetailsEntity(_tmpExternalBookingId,_tmpBookingId,_tmpBookingCode,_tmpOfferId,_tmpCheckin,_tmpCheckout,_tmpCreatedAt,_tmpGuests,_tmpGuestsDetails,_tmpIsCancelled,_tmpIsCancellable,_tmpCancellationPolicy,_tmpCancellationPolicyV2,_tmpPaymentRates,_tmpCosts,_tmpReceipt,_tmpProvider,_tmpCustomer,_tmpPaymentSteps,_tmpRefundTotal,_tmpPaidTotal,_tmpAppliedCancellationFee);
        final BookingEntity.PaymentEntity _tmpPayment;
        // Payment is rebuilt when any of its three columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfPaymentLabel) && _cursor.isNull(_cursorIndexOfPaymentUrl) && _cursor.isNull(_cursorIndexOfPaymentFailedPayment))) {
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfPaymentLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfPaymentLabel);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
          }
          final BookingEntity.FailedPaymentEntity _tmpFailedPayment;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfPaymentFailedPayment)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfPaymentFailedPayment);
          }
          _tmpFailedPayment = __getFailedPaymentConverter().fromDatabaseValue(_tmp_20);
          _tmpPayment = new BookingEntity.PaymentEntity(_tmpLabel,_tmpUrl,_tmpFailedPayment);
        } else {
          _tmpPayment = null;
        }
        final BookingEntity.OfferEntity _tmpOffer;
        // The offer is rebuilt when any of its 14 columns, location included, has a value.
        if (!(_cursor.isNull(_cursorIndexOfOfferPhotoUrl) && _cursor.isNull(_cursorIndexOfOfferPhotoOverlay) && _cursor.isNull(_cursorIndexOfOfferName) && _cursor.isNull(_cursorIndexOfOfferProviderId) && _cursor.isNull(_cursorIndexOfOfferProviderShortName) && _cursor.isNull(_cursorIndexOfOfferDescription) && _cursor.isNull(_cursorIndexOfOfferHouseRules) && _cursor.isNull(_cursorIndexOfOfferCheckinCheckout) && _cursor.isNull(_cursorIndexOfOfferReviewCount) && _cursor.isNull(_cursorIndexOfOfferReviewScore) && _cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfOfferPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfOfferPhotoUrl);
          }
          final Boolean _tmpPhotoOverlay;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfOfferPhotoOverlay)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfOfferPhotoOverlay);
          }
          _tmpPhotoOverlay = _tmp_21 == null ? null : _tmp_21 != 0;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfOfferName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfOfferName);
          }
          final String _tmpProviderId;
          if (_cursor.isNull(_cursorIndexOfOfferProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfOfferProviderId);
          }
          final String _tmpProviderShortName;
          if (_cursor.isNull(_cursorIndexOfOfferProviderShortName)) {
            _tmpProviderShortName = null;
          } else {
            _tmpProviderShortName = _cursor.getString(_cursorIndexOfOfferProviderShortName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfOfferDescription);
          }
          final HouseRules _tmpHouseRules;
          final String _tmp_22;
          if (_cursor.isNull(_cursorIndexOfOfferHouseRules)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getString(_cursorIndexOfOfferHouseRules);
          }
          _tmpHouseRules = __getHouseRulesConverter().fromDatabaseValue(_tmp_22);
          final CheckinCheckout _tmpCheckinCheckout;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfOfferCheckinCheckout)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfOfferCheckinCheckout);
          }
          _tmpCheckinCheckout = __getCheckinCheckoutConverter().fromDatabaseValue(_tmp_23);
          final Integer _tmpReviewCount;
          if (_cursor.isNull(_cursorIndexOfOfferReviewCount)) {
            _tmpReviewCount = null;
          } else {
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfOfferReviewCount);
          }
          final Integer _tmpReviewScore;
          if (_cursor.isNull(_cursorIndexOfOfferReviewScore)) {
            _tmpReviewScore = null;
          } else {
            _tmpReviewScore = _cursor.getInt(_cursorIndexOfOfferReviewScore);
          }
          final BookingEntity.LocationEntity _tmpLocation;
          // The nested location is rebuilt when any of its four columns has a value.
          if (!(_cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
            final Float _tmpLat;
            if (_cursor.isNull(_cursorIndexOfOfferLocationLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getFloat(_cursorIndexOfOfferLocationLat);
            }
            final Float _tmpLng;
            if (_cursor.isNull(_cursorIndexOfOfferLocationLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getFloat(_cursorIndexOfOfferLocationLng);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOfferLocationName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOfferLocationName);
            }
            final String _tmpGeoHash;
            if (_cursor.isNull(_cursorIndexOfOfferLocationGeoHash)) {
              _tmpGeoHash = null;
            } else {
              _tmpGeoHash = _cursor.getString(_cursorIndexOfOfferLocationGeoHash);
            }
            _tmpLocation = new BookingEntity.LocationEntity(_tmpLat,_tmpLng,_tmpName_1,_tmpGeoHash);
          } else {
            _tmpLocation = null;
          }
          _tmpOffer = new BookingEntity.OfferEntity(_tmpPhotoUrl,_tmpPhotoOverlay,_tmpName,_tmpProviderId,_tmpProviderShortName,_tmpDescription,_tmpHouseRules,_tmpCheckinCheckout,_tmpReviewCount,_tmpReviewScore,_tmpLocation);
        } else {
          _tmpOffer = null;
        }
        final BookingEntity.ReviewEntity _tmpReview;
        // The review is rebuilt when any of its three columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfReviewId) && _cursor.isNull(_cursorIndexOfReviewSubmitted) && _cursor.isNull(_cursorIndexOfReviewAverage))) {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfReviewId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfReviewId);
          }
          final Boolean _tmpSubmitted;
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfReviewSubmitted)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfReviewSubmitted);
          }
          _tmpSubmitted = _tmp_24 == null ? null : _tmp_24 != 0;
          final Float _tmpAverage;
          if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
            _tmpAverage = null;
          } else {
            _tmpAverage = _cursor.getFloat(_cursorIndexOfReviewAverage);
          }
          _tmpReview = new BookingEntity.ReviewEntity(_tmpId_1,_tmpSubmitted,_tmpAverage);
        } else {
          _tmpReview = null;
        }
        // The single result combines the parts read above.
        _result = new BookingEntity(_tmpUuid,_tmpBookingDetails,_tmpPayment,_tmpSuccessInformation,_tmpNextSteps,_tmpTrustPilotUrl,_tmpAppDeeplinkQrCodeUrl,_tmpEmailWarning,_tmpReviewInteraction,_tmpUserEmail,_tmpOffer,_tmpReview);
      } else {
        // No row had this bookingId, so the caller gets null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool. Both happen even when
      // mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending version of getBooking. CoroutinesRoom.execute runs the callable on Room's query
   * executor and resumes the continuation with the booking or null. The Object returned is that
   * library's suspend-call result.
   */
  @Override
  public Object findBooking(final int bookingId,
      final Continuation<? super BookingEntity> $completion) {
    final String _sql = "SELECT * FROM booking WHERE details_bookingId = ?";
    // One bind argument, the booking id. The query is bound before the work is handed to the
    // executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingId);
    // Room cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookingEntity>() {
      @Override
      public BookingEntity call() {
        // Runs the bound query once on the executor thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name, the same as in the other readers.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSuccessInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "successInformation");
          final int _cursorIndexOfNextSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSteps");
          final int _cursorIndexOfTrustPilotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustPilotUrl");
          final int _cursorIndexOfAppDeeplinkQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeeplinkQrCodeUrl");
          final int _cursorIndexOfEmailWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "emailWarning");
          final int _cursorIndexOfReviewInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewInteraction");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfDetailsExternalBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_externalBookingId");
          final int _cursorIndexOfDetailsBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingId");
          final int _cursorIndexOfDetailsBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bookingCode");
          final int _cursorIndexOfDetailsOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_offerId");
          final int _cursorIndexOfDetailsCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkin");
          final int _cursorIndexOfDetailsCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "details_checkout");
          final int _cursorIndexOfDetailsCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_createdAt");
          final int _cursorIndexOfDetailsGuestsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsDetails");
          final int _cursorIndexOfDetailsIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancelled");
          final int _cursorIndexOfDetailsIsCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "details_isCancellable");
          final int _cursorIndexOfDetailsCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicy");
          final int _cursorIndexOfDetailsCancellationPolicyV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_cancellationPolicyV2");
          final int _cursorIndexOfDetailsPaymentRates = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentRates");
          final int _cursorIndexOfDetailsCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "details_costs");
          final int _cursorIndexOfDetailsReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "details_receipt");
          final int _cursorIndexOfDetailsPaymentSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paymentSteps");
          final int _cursorIndexOfDetailsRefundTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_refundTotal");
          final int _cursorIndexOfDetailsPaidTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "details_paidTotal");
          final int _cursorIndexOfDetailsAppliedCancellationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "details_appliedCancellationFee");
          final int _cursorIndexOfDetailsAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "details_adults");
          final int _cursorIndexOfDetailsKids = CursorUtil.getColumnIndexOrThrow(_cursor, "details_kids");
          final int _cursorIndexOfDetailsProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_id");
          final int _cursorIndexOfDetailsProviderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_logoUrl");
          final int _cursorIndexOfDetailsProviderLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_legalName");
          final int _cursorIndexOfDetailsProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_shortName");
          final int _cursorIndexOfDetailsProviderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_email");
          final int _cursorIndexOfDetailsProviderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "details_provider_phoneNumber");
          final int _cursorIndexOfDetailsCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_firstName");
          final int _cursorIndexOfDetailsCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_customer_lastName");
          final int _cursorIndexOfPaymentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_label");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url");
          final int _cursorIndexOfPaymentFailedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_failedPayment");
          final int _cursorIndexOfOfferPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoUrl");
          final int _cursorIndexOfOfferPhotoOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_photoOverlay");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_name");
          final int _cursorIndexOfOfferProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerId");
          final int _cursorIndexOfOfferProviderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_providerShortName");
          final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_description");
          final int _cursorIndexOfOfferHouseRules = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_houseRules");
          final int _cursorIndexOfOfferCheckinCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_checkinCheckout");
          final int _cursorIndexOfOfferReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewCount");
          final int _cursorIndexOfOfferReviewScore = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_reviewScore");
          final int _cursorIndexOfOfferLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lat");
          final int _cursorIndexOfOfferLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_lng");
          final int _cursorIndexOfOfferLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_name");
          final int _cursorIndexOfOfferLocationGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_location_geoHash");
          final int _cursorIndexOfReviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "review_id");
          final int _cursorIndexOfReviewSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "review_submitted");
          final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "review_average");
          final BookingEntity _result;
          // Reads only the first matching row. If there is none, null is the result.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpSuccessInformation;
            if (_cursor.isNull(_cursorIndexOfSuccessInformation)) {
              _tmpSuccessInformation = null;
            } else {
              _tmpSuccessInformation = _cursor.getString(_cursorIndexOfSuccessInformation);
            }
            final List<String> _tmpNextSteps;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNextSteps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNextSteps);
            }
            _tmpNextSteps = __getStringListConverter().fromDatabaseValue(_tmp);
            final String _tmpTrustPilotUrl;
            if (_cursor.isNull(_cursorIndexOfTrustPilotUrl)) {
              _tmpTrustPilotUrl = null;
            } else {
              _tmpTrustPilotUrl = _cursor.getString(_cursorIndexOfTrustPilotUrl);
            }
            final String _tmpAppDeeplinkQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfAppDeeplinkQrCodeUrl)) {
              _tmpAppDeeplinkQrCodeUrl = null;
            } else {
              _tmpAppDeeplinkQrCodeUrl = _cursor.getString(_cursorIndexOfAppDeeplinkQrCodeUrl);
            }
            final boolean _tmpEmailWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailWarning);
            // emailWarning: nonzero means true.
            _tmpEmailWarning = _tmp_1 != 0;
            final ReviewInteraction _tmpReviewInteraction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReviewInteraction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReviewInteraction);
            }
            _tmpReviewInteraction = __getReviewInteractionConverter().fromDatabaseValue(_tmp_2);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final BookingEntity.BookingDetailsEntity _tmpBookingDetails;
            final String _tmpExternalBookingId;
            if (_cursor.isNull(_cursorIndexOfDetailsExternalBookingId)) {
              _tmpExternalBookingId = null;
            } else {
              _tmpExternalBookingId = _cursor.getString(_cursorIndexOfDetailsExternalBookingId);
            }
            final int _tmpBookingId;
            // The booking and offer ids are read as ints with no NULL check.
            _tmpBookingId = _cursor.getInt(_cursorIndexOfDetailsBookingId);
            final String _tmpBookingCode;
            if (_cursor.isNull(_cursorIndexOfDetailsBookingCode)) {
              _tmpBookingCode = null;
            } else {
              _tmpBookingCode = _cursor.getString(_cursorIndexOfDetailsBookingCode);
            }
            final int _tmpOfferId;
            _tmpOfferId = _cursor.getInt(_cursorIndexOfDetailsOfferId);
            final Date _tmpCheckin;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDetailsCheckin);
            }
            // A NULL checkin throws, which resumes the calling coroutine with that exception.
            final Date _tmp_4 = __dateConverter.fromTimestamp(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckin = _tmp_4;
            }
            final Date _tmpCheckout;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDetailsCheckout)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDetailsCheckout);
            }
            // A NULL checkout throws in the same way.
            final Date _tmp_6 = __dateConverter.fromTimestamp(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCheckout = _tmp_6;
            }
            final Date _tmpCreatedAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDetailsCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfDetailsCreatedAt);
            }
            // createdAt may stay null.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7);
            final BookingEntity.GuestDetailsEntity _tmpGuestsDetails;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDetailsGuestsDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDetailsGuestsDetails);
            }
            _tmpGuestsDetails = __getGuestDetailsConverter().fromDatabaseValue(_tmp_8);
            final boolean _tmpIsCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsIsCancelled);
            _tmpIsCancelled = _tmp_9 != 0;
            final boolean _tmpIsCancellable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsIsCancellable);
            _tmpIsCancellable = _tmp_10 != 0;
            final List<BookingEntity.CancellationPolicyEntity> _tmpCancellationPolicy;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicy)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicy);
            }
            _tmpCancellationPolicy = __getCancellationPolicyConverter().fromDatabaseValue(_tmp_11);
            final BookingEntity.CancellationPolicyV2Entity _tmpCancellationPolicyV2;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDetailsCancellationPolicyV2)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDetailsCancellationPolicyV2);
            }
            _tmpCancellationPolicyV2 = __getCancellationPolicyV2Converter().fromDatabaseValue(_tmp_12);
            final List<BookingEntity.PaymentRate> _tmpPaymentRates;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentRates)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDetailsPaymentRates);
            }
            _tmpPaymentRates = __getPaymentRateConverter().fromDatabaseValue(_tmp_13);
            final Map<CostType, List<BookingEntity.CostEntity>> _tmpCosts;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDetailsCosts)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDetailsCosts);
            }
            _tmpCosts = __getCostsConverter().fromDatabaseValue(_tmp_14);
            final BookingEntity.PriceReceiptEntity _tmpReceipt;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDetailsReceipt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfDetailsReceipt);
            }
            _tmpReceipt = __getPriceReceiptConverter().fromDatabaseValue(_tmp_15);
            final List<BookingEntity.PaymentStepEntity> _tmpPaymentSteps;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDetailsPaymentSteps)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfDetailsPaymentSteps);
            }
            _tmpPaymentSteps = __getPaymentStepConverter().fromDatabaseValue(_tmp_16);
            final BookingEntity.PriceValueEntity _tmpRefundTotal;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfDetailsRefundTotal)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfDetailsRefundTotal);
            }
            _tmpRefundTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_17);
            final BookingEntity.PriceValueEntity _tmpPaidTotal;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfDetailsPaidTotal)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfDetailsPaidTotal);
            }
            _tmpPaidTotal = __getPriceValueConverter().fromDatabaseValue(_tmp_18);
            final BookingEntity.PriceValueEntity _tmpAppliedCancellationFee;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfDetailsAppliedCancellationFee)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfDetailsAppliedCancellationFee);
            }
            _tmpAppliedCancellationFee = __getPriceValueConverter().fromDatabaseValue(_tmp_19);
            final BookingEntity.GuestsEntity _tmpGuests;
            final Integer _tmpAdults;
            if (_cursor.isNull(_cursorIndexOfDetailsAdults)) {
              _tmpAdults = null;
            } else {
              _tmpAdults = _cursor.getInt(_cursorIndexOfDetailsAdults);
            }
            final Integer _tmpKids;
            if (_cursor.isNull(_cursorIndexOfDetailsKids)) {
              _tmpKids = null;
            } else {
              _tmpKids = _cursor.getInt(_cursorIndexOfDetailsKids);
            }
            // Guests are always non-null.
            _tmpGuests = new BookingEntity.GuestsEntity(_tmpAdults,_tmpKids);
            final BookingEntity.ProviderDetails _tmpProvider;
            // The provider is null only when all six provider columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfDetailsProviderId) && _cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl) && _cursor.isNull(_cursorIndexOfDetailsProviderLegalName) && _cursor.isNull(_cursorIndexOfDetailsProviderShortName) && _cursor.isNull(_cursorIndexOfDetailsProviderEmail) && _cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfDetailsProviderId);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfDetailsProviderLogoUrl);
              }
              final String _tmpLegalName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderLegalName)) {
                _tmpLegalName = null;
              } else {
                _tmpLegalName = _cursor.getString(_cursorIndexOfDetailsProviderLegalName);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfDetailsProviderShortName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfDetailsProviderEmail);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfDetailsProviderPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfDetailsProviderPhoneNumber);
              }
              _tmpProvider = new BookingEntity.ProviderDetails(_tmpId,_tmpLogoUrl,_tmpLegalName,_tmpShortName,_tmpEmail,_tmpPhoneNumber);
            } else {
              _tmpProvider = null;
            }
            final BookingEntity.CustomerEntity _tmpCustomer;
            // The customer is null only when both name columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName) && _cursor.isNull(_cursorIndexOfDetailsCustomerLastName))) {
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfDetailsCustomerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfDetailsCustomerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfDetailsCustomerLastName);
              }
              _tmpCustomer = new BookingEntity.CustomerEntity(_tmpFirstName,_tmpLastName);
            } else {
              _tmpCustomer = null;
            }
            // Details are assembled in the constructor's argument order.
            _tmpBookingDetails = new BookingEntity.BookingDetailsEntity(_tmpExternalBookingId,_tmpBookingId,_tmpBookingCode,_tmpOfferId,_tmpCheckin,_tmpCheckout,_tmpCreatedAt,_tmpGuests,_tmpGuestsDetails,_tmpIsCancelled,_tmpIsCancellable,_tmpCancellationPolicy,_tmpCancellationPolicyV2,_tmpPaymentRates,_tmpCosts,_tmpReceipt,_tmpProvider,_tmpCustomer,_tmpPaymentSteps,_tmpRefundTotal,_tmpPaidTotal,_tmpAppliedCancellationFee);
            final BookingEntity.PaymentEntity _tmpPayment;
            // Payment is null when label, url and failedPayment are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfPaymentLabel) && _cursor.isNull(_cursorIndexOfPaymentUrl) && _cursor.isNull(_cursorIndexOfPaymentFailedPayment))) {
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfPaymentLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfPaymentLabel);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
              }
              final BookingEntity.FailedPaymentEntity _tmpFailedPayment;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfPaymentFailedPayment)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfPaymentFailedPayment);
              }
              _tmpFailedPayment = __getFailedPaymentConverter().fromDatabaseValue(_tmp_20);
              _tmpPayment = new BookingEntity.PaymentEntity(_tmpLabel,_tmpUrl,_tmpFailedPayment);
            } else {
              _tmpPayment = null;
            }
            final BookingEntity.OfferEntity _tmpOffer;
            // The offer is null when all 14 offer columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfOfferPhotoUrl) && _cursor.isNull(_cursorIndexOfOfferPhotoOverlay) && _cursor.isNull(_cursorIndexOfOfferName) && _cursor.isNull(_cursorIndexOfOfferProviderId) && _cursor.isNull(_cursorIndexOfOfferProviderShortName) && _cursor.isNull(_cursorIndexOfOfferDescription) && _cursor.isNull(_cursorIndexOfOfferHouseRules) && _cursor.isNull(_cursorIndexOfOfferCheckinCheckout) && _cursor.isNull(_cursorIndexOfOfferReviewCount) && _cursor.isNull(_cursorIndexOfOfferReviewScore) && _cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
              final String _tmpPhotoUrl;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoUrl)) {
                _tmpPhotoUrl = null;
              } else {
                _tmpPhotoUrl = _cursor.getString(_cursorIndexOfOfferPhotoUrl);
              }
              final Boolean _tmpPhotoOverlay;
              final Integer _tmp_21;
              if (_cursor.isNull(_cursorIndexOfOfferPhotoOverlay)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfOfferPhotoOverlay);
              }
              _tmpPhotoOverlay = _tmp_21 == null ? null : _tmp_21 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfOfferName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfOfferName);
              }
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfOfferProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfOfferProviderId);
              }
              final String _tmpProviderShortName;
              if (_cursor.isNull(_cursorIndexOfOfferProviderShortName)) {
                _tmpProviderShortName = null;
              } else {
                _tmpProviderShortName = _cursor.getString(_cursorIndexOfOfferProviderShortName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfOfferDescription);
              }
              final HouseRules _tmpHouseRules;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfOfferHouseRules)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfOfferHouseRules);
              }
              _tmpHouseRules = __getHouseRulesConverter().fromDatabaseValue(_tmp_22);
              final CheckinCheckout _tmpCheckinCheckout;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfOfferCheckinCheckout)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfOfferCheckinCheckout);
              }
              _tmpCheckinCheckout = __getCheckinCheckoutConverter().fromDatabaseValue(_tmp_23);
              final Integer _tmpReviewCount;
              if (_cursor.isNull(_cursorIndexOfOfferReviewCount)) {
                _tmpReviewCount = null;
              } else {
                _tmpReviewCount = _cursor.getInt(_cursorIndexOfOfferReviewCount);
              }
              final Integer _tmpReviewScore;
              if (_cursor.isNull(_cursorIndexOfOfferReviewScore)) {
                _tmpReviewScore = null;
              } else {
                _tmpReviewScore = _cursor.getInt(_cursorIndexOfOfferReviewScore);
              }
              final BookingEntity.LocationEntity _tmpLocation;
              // The location is null when its four columns are NULL.
              if (!(_cursor.isNull(_cursorIndexOfOfferLocationLat) && _cursor.isNull(_cursorIndexOfOfferLocationLng) && _cursor.isNull(_cursorIndexOfOfferLocationName) && _cursor.isNull(_cursorIndexOfOfferLocationGeoHash))) {
                final Float _tmpLat;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getFloat(_cursorIndexOfOfferLocationLat);
                }
                final Float _tmpLng;
                if (_cursor.isNull(_cursorIndexOfOfferLocationLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getFloat(_cursorIndexOfOfferLocationLng);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfOfferLocationName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfOfferLocationName);
                }
                final String _tmpGeoHash;
                if (_cursor.isNull(_cursorIndexOfOfferLocationGeoHash)) {
                  _tmpGeoHash = null;
                } else {
                  _tmpGeoHash = _cursor.getString(_cursorIndexOfOfferLocationGeoHash);
                }
                _tmpLocation = new BookingEntity.LocationEntity(_tmpLat,_tmpLng,_tmpName_1,_tmpGeoHash);
              } else {
                _tmpLocation = null;
              }
              _tmpOffer = new BookingEntity.OfferEntity(_tmpPhotoUrl,_tmpPhotoOverlay,_tmpName,_tmpProviderId,_tmpProviderShortName,_tmpDescription,_tmpHouseRules,_tmpCheckinCheckout,_tmpReviewCount,_tmpReviewScore,_tmpLocation);
            } else {
              _tmpOffer = null;
            }
            final BookingEntity.ReviewEntity _tmpReview;
            // The review is null when id, submitted and average are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfReviewId) && _cursor.isNull(_cursorIndexOfReviewSubmitted) && _cursor.isNull(_cursorIndexOfReviewAverage))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfReviewId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfReviewId);
              }
              final Boolean _tmpSubmitted;
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfReviewSubmitted)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfReviewSubmitted);
              }
              _tmpSubmitted = _tmp_24 == null ? null : _tmp_24 != 0;
              final Float _tmpAverage;
              if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
                _tmpAverage = null;
              } else {
                _tmpAverage = _cursor.getFloat(_cursorIndexOfReviewAverage);
              }
              _tmpReview = new BookingEntity.ReviewEntity(_tmpId_1,_tmpSubmitted,_tmpAverage);
            } else {
              _tmpReview = null;
            }
            // The single result is built from the parts read above.
            _result = new BookingEntity(_tmpUuid,_tmpBookingDetails,_tmpPayment,_tmpSuccessInformation,_tmpNextSteps,_tmpTrustPilotUrl,_tmpAppDeeplinkQrCodeUrl,_tmpEmailWarning,_tmpReviewInteraction,_tmpUserEmail,_tmpOffer,_tmpReview);
          } else {
            // No match, so the coroutine resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // This callable runs once, so it closes the cursor and releases the query itself instead
          // of waiting for finalize as the Flowable readers do.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deferred delete: nothing runs until the Completable is subscribed, and it then runs on the
   * subscribing thread. It completes normally even when no row had the entity's uuid.
   */
  @Override
  public Completable deleteBookingAsync(final BookingEntity booking) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This method has no assertNotSuspendingTransaction call before its transaction, unlike
        // the blocking writers.
        __db.beginTransaction();
        try {
          // handle binds only the uuid. The count of deleted rows is discarded, so deleting an
          // absent booking still completes.
          __deletionAdapterOfBookingEntity.handle(booking);
          __db.setTransactionSuccessful();
          // Returning null is how a Callable of Void signals completion to
          // Completable.fromCallable.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertBookingAsync(final BookingEntity bookingEntity) {
    // ABORT: a booking whose key is already stored is not written, and the Completable fails with
    // a constraint error instead of completing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives -1 when INSERT OR IGNORE skipped the row. Checking for -1 is
          // the only way this method detects a conflict.
          final long rowId = __insertionAdapterOfBookingEntity.insertAndReturnId(bookingEntity);
          if (rowId == -1L) {
            // Throwing before setTransactionSuccessful leaves the transaction unmarked, so
            // endTransaction rolls it back. The message includes the entity's uuid; for uuid abc
            // it reads UNIQUE constraint failed: booking.uuid (abc).
            throw new android.database.sqlite.SQLiteConstraintException(
                "UNIQUE constraint failed: booking.uuid (" + bookingEntity.getUuid() + ")");
          }
          // Reached only when a row id other than -1 came back, meaning the row was actually
          // written.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred update through the UPDATE OR ABORT adapter. A uuid with no row completes normally,
   * while a constraint conflict makes the Completable fail with the SQLite exception.
   */
  @Override
  public Completable updateBookingAsync(final BookingEntity booking) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of updated rows is discarded, so a no-op update cannot be told apart from a
          // real one here.
          __updateAdapterOfBookingEntity.handle(booking);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the inherited saveBooking inside one transaction. The transactions opened by any DAO
   * methods it calls nest inside this one, and the whole unit commits only at the outer
   * endTransaction; if the inherited code throws, success is never marked and all of it rolls
   * back.
   */
  @Override
  public void saveBooking(final BookingEntity bookingEntity) {
    __db.beginTransaction();
    try {
      // The superclass body does the actual work. This override only adds the transaction around
      // it.
      super.saveBooking(bookingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited clearBookings in one transaction in the same way, so its writes commit
   * together or, if it throws, roll back together.
   */
  @Override
  public void clearBookings() {
    __db.beginTransaction();
    try {
      // The superclass body runs here, and any nested transaction it opens joins this outer one.
      super.clearBookings();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
