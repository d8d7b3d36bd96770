/*
 * Named option nodes. Each writes a JSON object under its name, and the general node nests the
 * user weather options inside its own object.
 */
package yo.lib.mp.model.options

object GeneralOptions : OptionsNode("general", UserWeatherOptions)

object WeatherOptions : OptionsNode("weather")

object UnitSystemOptions : OptionsNode("unitSystem")

object LicenseOptions : OptionsNode("license")

object UiOptions : OptionsNode("ui")

object SoundOptions : OptionsNode("sound")

object DebugOptions : OptionsNode("debug")

object GameOptions : OptionsNode("game")

object EggHuntOptions : OptionsNode("eggHunt")
