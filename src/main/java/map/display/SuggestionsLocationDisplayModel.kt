/*
 * Pairs a list of suggestions with a non-null location so they can be displayed together.
 */
package map.display;

import nz.co.zenteto.data_and_sync.entity.Suggestion;
import nz.co.zenteto.location.model.LocationModel;

data class SuggestionsLocationDisplayModel(
        val suggestions: List<Suggestion>,
        val location: LocationModel
)
