/*
 * Hands a ViewModelProvider a TripAdvisorViewModel built from the stored MapComponent and product
 * id.
 */
package tripadvisor.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.map.MapComponent;

public final class TripAdvisorViewModelFactory extends ViewModelProvider.NewInstanceFactory
{

   private final MapComponent repository;
   private final long productId;

   public TripAdvisorViewModelFactory( @NonNull MapComponent repository, long productId )
   {
      this.repository = repository;
      this.productId = productId;
   }

   @Override
   public < T extends ViewModel > T create( @NonNull Class< T > modelClass )
   {
      // modelClass is ignored, so every request yields a new TripAdvisorViewModel, cast unchecked
      // to T.
      return ( T ) new TripAdvisorViewModel( repository, productId );
   }
}
