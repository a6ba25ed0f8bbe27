/*
 * Draws one amenity as an icon followed by up to two lines of text, and maps an amenity id string
 * to the drawable shown for it. EcoItem looks up its icon by passing the item's id to amenityIcon
 * and tints it with the theme's iconTint colour. It shows the item's value as text only when that
 * value is a ValueType.Text. EcoItem emits two sibling composables with no wrapping layout, so the
 * caller's container decides whether they sit in a row or a column.
 */
package ui.amenities.eco

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.ValueType
import app.theme.AppTheme
import app.theme.AppDimens as Dimens

@Composable
fun EcoItem(item: Amenity) {
    // The icon is fixed at 24dp, and every amenity gets the same content description, "Eco",
    // whatever its id.
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = item.id.amenityIcon()),
        contentDescription = "Eco",
        tint = AppTheme.colors.iconTint
    )
    // A value that is not ValueType.Text, or a Text value that is null, renders as an empty
    // string, so the item still keeps its icon and its text padding.
    Text(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        text = (item.value as? ValueType.Text)?.value ?: "",
        maxLines = 2
    )
}

/**
 * Returns a drawable resource id for an amenity id, and the receiver may be null. Several ids
 * share one drawable: for example, the roof, floor and glass insulation ids all give
 * ic_eco_insulation, and the three RECYCLING ids give ic_eco_recycling.
 */
@DrawableRes
fun String?.amenityIcon(): Int {
    // Matching is exact and case sensitive. A null receiver, an unknown id or a lowercase spelling
    // such as "energy_saving_solar_panels" falls through to the else branch and gets
    // ic_eco_generic. A new id needs its own branch to get a specific icon.
    return when (this) {
        "INSULATION_ROOF" -> R.drawable.ic_eco_insulation
        "INSULATION_GREEN_COOL_ROOF" -> R.drawable.ic_eco_insulation
        "INSULATION_NATURAL_MATERIALS" -> R.drawable.ic_eco_insulation
        "INSULATION_FLOOR" -> R.drawable.ic_eco_insulation
        "INSULATION_GLASS" -> R.drawable.ic_eco_insulation
        "ENERGY_GEOTHERMICS" -> R.drawable.ic_eco_energy
        "ENERGY_BIOMASS" -> R.drawable.ic_eco_energy
        "ENERGY_GREEN_ELECTRICITY_PROVIDER" -> R.drawable.ic_eco_energy_green_electricity_provider
        "ENERGY_INFRARED_HEATING_PANELS" -> R.drawable.ic_eco_energy
        "ENERGY_MASONRY_HEATER" -> R.drawable.ic_eco_energy
        "ENERGY_HEAT_PUMPS" -> R.drawable.ic_eco_energy_heat_pumps
        "ENERGY_SAVING_METHANE_DIGESTER" -> R.drawable.ic_eco_energy_saving_methane_digester
        "ENERGY_SAVING_SOLAR_COLLECTOR" -> R.drawable.ic_eco_energy_saving_solar_collector
        "ENERGY_SAVING_SOLAR_PANELS" -> R.drawable.ic_eco_energy_saving_solar_panels
        "ENERGY_SAVING_WIND_POWER" -> R.drawable.ic_eco_energy_saving_wind_power
        "ENERGY_SAVING_LIGHTING" -> R.drawable.ic_eco_energy_saving_lighting
        "ENERGY_SAVING_SMART_CONTROLS" -> R.drawable.ic_eco_energy_saving_smart_controls
        "ENERGY_SOLAR_THERMAL_PANELS" -> R.drawable.ic_eco_energy_solar_thermal_panels
        "DRINKING_WATER_BOTTLED" -> R.drawable.ic_eco_drinking_water_bottled
        "GREY_WATER_SYSTEM" -> R.drawable.ic_eco_grey_water_system
        "RAINWATER_TREATMENT" -> R.drawable.ic_eco_rainwater_treatment
        "WATER_SAVING_TAPS" -> R.drawable.ic_eco_water_saving_tap
        "WATER_SAVING_SHOWER" -> R.drawable.ic_eco_water_saving_shower
        "WATER_SAVING_TOILET" -> R.drawable.ic_eco_water_saving_toilet
        "OWN_PRODUCE_VEGETABLES" -> R.drawable.ic_eco_own_produce_vegetables
        "OWN_PRODUCE_FRUITS" -> R.drawable.ic_eco_own_produce_fruits
        "OWN_PRODUCE_HERBS" -> R.drawable.ic_eco_own_produce_herbs
        "OWN_PRODUCE_EGGS" -> R.drawable.ic_eco_own_produce_eggs
        "OWN_PRODUCE_BREAD" -> R.drawable.ic_eco_own_produce_bread
        "OWN_PRODUCE_NUTS" -> R.drawable.ic_eco_own_produce_nuts
        "OWN_PRODUCE_JAM" -> R.drawable.ic_eco_own_produce_jam
        "OWN_PRODUCE_CHEESE" -> R.drawable.ic_eco_own_produce_cheese
        "OWN_PRODUCE_OLIVE_OIL" -> R.drawable.ic_eco_own_produce_olive_oil
        "OWN_PRODUCE_HONEY" -> R.drawable.ic_eco_own_produce_honey
        "RECYCLING_ORGANIC" -> R.drawable.ic_eco_recycling
        "RECYCLING_PLASTIC" -> R.drawable.ic_eco_recycling
        "RECYCLING_GLASS" -> R.drawable.ic_eco_recycling
        "RENEWABLE_ENERGY" -> R.drawable.ic_eco_renewable_energy
        "ECO_CLEANING_PRODUCTS" -> R.drawable.ic_eco_cleaning_products
        "SUSTAINABLE_CONSTRUCTION" -> R.drawable.ic_eco_sustainable_construction
        "MOBILITY_BIKES" -> R.drawable.ic_eco_mobility_bikes
        "MOBILITY_EBIKES" -> R.drawable.ic_eco_mobility_ebikes
        "MOBILITY_PUBLIC_TRANSPORT" -> R.drawable.ic_eco_mobility_public_transport
        "ELECTRIC_VEHICLE_CHARGING_STATION" -> R.drawable.ic_eco_electric_vehicle_charging_station
        "ELECTRIC_BIKE_CHARGING_STATION" -> R.drawable.ic_eco_electric_bike_charging
        else -> R.drawable.ic_eco_generic
    }
}
