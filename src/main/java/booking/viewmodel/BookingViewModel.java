/*
 * Drives a booking screen: it loads a bookings overview for one booking id and turns user actions
 * into analytics calls and one-off navigation events. The overview comes from the repository
 * through a switchMap on a Unit trigger, so each trigger value starts a new repository query with
 * the current account id and session key from preferences. Accommodation and activity selections
 * publish a date-picker fragment on getFragmentResult. Session, availability and gallery actions
 * publish intent routes on getBookingUrl. The setValue calls must run on the main thread, as
 * LiveData.setValue requires.
 */
package booking.viewmodel;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.booking.model.BookingDatePickerData;
import app.config.AppConfig;
import app.navigation3.IntentDestination;
import app.navigation5.ActivityRoutes;
import app.ui.calendar.DatePickerDialogFragment;
import app.util.AppPreferences;
import app.booking.repository.BookingRepository;
import kotlin.Unit;
import event.Event2;
import org.threeten.bp.LocalDate;
import resource.Resource;

import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay;
import nz.co.zenteto.app_component.profile.booking.model.BookingType;
import nz.co.zenteto.app_component.profile.booking.model.BookingsOverview;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationAvailability;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AvailabilityType;
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityAvailability;
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking;
import nz.co.zenteto.app_component.profile.booking.model.activity.SessionItem;
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;
import nz.co.zenteto.data_and_sync.entity.RequiredPropertyNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookingViewModel extends ViewModel
{

   private final BookingRepository bookingRepository;
   private final BookingAnalyticsInteractor analyticsInteractor;
   private final AppPreferences appPreferences;
   /**
    * Fixed for the life of the view model, and every repository query and booking-click analytics
    * call here is keyed by it.
    */
   private final long bookingId;
   private final LiveData< Resource< BookingsOverview> > overview;
   /**
    * Holds only Unit, so its value carries no data; each set just signals that the overview should
    * be fetched again.
    */
   private final MutableLiveData< Unit > mutableOverviewTrigger;
   private final MutableLiveData< Event2< Fragment > > mutableFragmentResult;
   private final MutableLiveData< Event2< IntentDestination > > mutableBookingUrl;
   private final LiveData< Event2< Fragment > > fragmentResult;
   private final LiveData< Event2< IntentDestination > > bookingUrl;

   public BookingViewModel( @NonNull BookingRepository bookingRepository, @NonNull BookingAnalyticsInteractor analyticsInteractor,
                            @NonNull AppPreferences appPreferences, @NonNull AppConfig appSettings, long bookingId )
   {
      this.bookingRepository = bookingRepository;
      this.analyticsInteractor = analyticsInteractor;
      this.appPreferences = appPreferences;
      this.bookingId = bookingId;
      mutableBookingUrl = new MutableLiveData<>();
      bookingUrl = mutableBookingUrl;
      mutableFragmentResult = new MutableLiveData<>();
      fragmentResult = mutableFragmentResult;
      // Because the trigger starts with a value, the first active observer of getOverview triggers
      // a fetch without refreshOverview being called.
      mutableOverviewTrigger = new MutableLiveData<>( Unit.INSTANCE );
      // switchMap drops the previous repository LiveData whenever the trigger fires, so results
      // from an earlier fetch stop reaching overview observers.
      LiveData< Resource< BookingsOverview> > data  = Transformations.switchMap( mutableOverviewTrigger, bookingsOverview -> {
        return fetchOverview( BookingViewModel.this );
      });
      overview = data;
   }

   private final LiveData< Resource< BookingsOverview > > fetchBookingsOverview()
   {
      // Account id and session key are read at call time, so a refresh after they change queries
      // with the new values.
      return bookingRepository.getBookingsOverview( bookingId, appPreferences.getAccountId(),appPreferences.getUserSessionKey() );
   }

   /**
    * Unlike the overview, each availability call returns a fresh repository LiveData that this
    * class neither holds nor refreshes.
    */
   public final LiveData< Resource< ActivityAvailability> >  fetchActivityAvailability( long activityId )
   {
      return bookingRepository.getActivityAvailability( bookingId, activityId,appPreferences.getAccountId(),appPreferences.getUserSessionKey() );
   }

   public final LiveData< Resource< AccommodationAvailability> >  fetchAccommodationAvailability( @NonNull String productId )
   {
      return bookingRepository.getAccommodationAvailability(bookingId, productId, appPreferences.getAccountId(),appPreferences.getUserSessionKey());
   }

   public final LiveData< Resource< BookingsOverview > > getOverview()
   {
      return overview;
   }

   public final LiveData< Event2< Fragment > > getFragmentResult()
   {
      return fragmentResult;
   }

   public final LiveData< Event2< IntentDestination > > getBookingUrl()
   {
      return bookingUrl;
   }

   /**
    * Builds the date-picker input from the guest counts, dates, name and photo URLs, tags it as an
    * accommodation, and publishes a new DatePickerDialogFragment on fragmentResult.
    */
   public final void openAccommodation( @NonNull AccommodationAvailability availability )
   {
      int numAdults = availability.getAdults();
      int numChild = availability.getChildren();
      LocalDate arrival = availability.getArrivalDate();
      LocalDate departure = availability.getDepartureDate();
      String name = availability.getName();
      // filterNotNull drops null photo entries, so the picker data holds only actual URL strings.
      List< String > images = CollectionsKt.filterNotNull( availability.getPhotos() );
      BookingType availibilityType=BookingType.ACCOMMODATION;
      // The trailing mask and marker select the Kotlin default-argument constructor.
      BookingDatePickerData bookingDatePickerData = new BookingDatePickerData( numAdults
         , numChild, departure, arrival, name, images,null,availibilityType, 64, null );
      mutableFragmentResult.setValue( new Event2<>( DatePickerDialogFragment.Companion.newInstance( bookingDatePickerData ) ) );
   }

   /**
    * Follows the same flow as openAccommodation, but adult and child counts are fixed at zero and
    * the type is ACTIVITY.
    */
   public final void openActivity( @NonNull ActivityAvailability availability )
   {
      LocalDate arrival = availability.getArrivalDate();
      LocalDate departure = availability.getDepartureDate();
      String name = availability.getName();
      List< String > images = CollectionsKt.filterNotNull( availability.getPhotos() );
      // The trailing mask and marker select the Kotlin default-argument constructor.
      BookingDatePickerData bookingDatePickerData = new BookingDatePickerData( 0
         , 0, departure, arrival, name, images,null,BookingType.ACTIVITY, 67, null );
      mutableFragmentResult.setValue( new Event2<>( DatePickerDialogFragment.Companion.newInstance( bookingDatePickerData ) ) );
   }

   /**
    * Only reports the click to analytics, with the CHOOSE_DATE day and the booking's name, and
    * publishes nothing.
    */
   public final void chooseActivityDate( @NonNull ActivityBooking booking )
   {
      analyticsInteractor.sendBookingClicked( bookingId, AvailabilityDay.CHOOSE_DATE, booking.getName() );
   }

   public final void openSession( @NonNull SessionItem booking, @NonNull String bookingName )
   {
      // When the session has no URL, the stream is set to null rather than left unchanged, so
      // observers of getBookingUrl must handle a null value. Analytics is sent in both cases.
      mutableBookingUrl.setValue( booking.getUrl() != null
         ? new Event2<>( ActivityRoutes.INSTANCE.bookingWebView( booking.getUrl() ) )
         : null );
      analyticsInteractor.sendBookingClicked( bookingId, booking.getAvailabilityDay(), bookingName );
   }

   public final void chooseAccommodationDate( @NonNull AccommodationBooking booking )
   {
      analyticsInteractor.sendBookingClicked( bookingId, AvailabilityDay.CHOOSE_DATE, booking.getName() );
   }

   public final void openAvailability( @NonNull AvailabilityType accomodationBooking, @NonNull String bookingName )
   {
      // Works like openSession: a null URL publishes null, otherwise a web-view route. The click
      // is then reported with the availability's day.
      mutableBookingUrl.setValue( accomodationBooking.getUrl() != null
         ? new Event2<>( ActivityRoutes.INSTANCE.bookingWebView( accomodationBooking.getUrl() ) )
         : null );
      analyticsInteractor.sendBookingClicked( bookingId, accomodationBooking.getAvailabilityDay(), bookingName );
   }

   /**
    * Converts photo URLs into GalleryImage entries whose position is their index in the list. It
    * then publishes an image-gallery route on the same stream as booking URLs. For example, two
    * URLs give images at positions 0 and 1.
    */
   public final void postGallery( @NonNull List< String > photos )
   {
      ArrayList< GalleryImage > imageList = new ArrayList< GalleryImage >();
      int index = 0;
      Iterator it = photos.iterator();

      while( it.hasNext() )
      {
         Object item = it.next();
         // index++ wraps to a negative value after Integer.MAX_VALUE items, and throwIndexOverflow
         // then throws instead of giving an image a negative position.
         int i = index++;
         if( i < 0 )
         {
            CollectionsKt.throwIndexOverflow();
         }
         try
         {
            String imageUrl = ( String ) item;
            if( false )
            {
               throw ( RequiredPropertyNotFoundException ) null;
            }
            // Kotlin default-argument constructor; only the position and URL are set.
            GalleryImage image = new GalleryImage( 0L, i, imageUrl, null, 0.0F );
            imageList.add( image );
         }
         catch( RequiredPropertyNotFoundException e )
         {
            // Entries missing required properties are skipped.
         }
      }
      mutableBookingUrl.setValue( new Event2<>( ActivityRoutes.INSTANCE.imageGallery( imageList ) ) );
   }

   /**
    * Setting the trigger again, even to the same Unit, makes switchMap call fetchOverview and
    * replace the overview source.
    */
   public final void refreshOverview()
   {
      mutableOverviewTrigger.setValue( Unit.INSTANCE );
   }

   /**
    * Static helper used by the switchMap lambda; it just calls the private fetchBookingsOverview
    * on the given view model.
    */
   public static final LiveData< Resource< BookingsOverview > > fetchOverview( BookingViewModel viewModel )
   {
      return viewModel.fetchBookingsOverview();
   }
}
