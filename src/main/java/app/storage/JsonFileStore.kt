/*
 * Turns values into JSON with Gson and keeps them as files in the app's internal files directory.
 * Values are read back through a reflective Type supplied by the caller. If the file is missing,
 * read throws.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

class JsonFileStore<T>(private val context: Context) {

  private fun fileFor(fileName: String): File = context.filesDir.resolve(fileName)

  fun delete(fileName: String) {
      fileFor(fileName).delete()
  }

  fun <T> read(fileName: String, typeToken: Type): T? {
      val json = fileFor(fileName).readText()
      val gson = Gson()
      return gson.fromJson<T>(json, typeToken)
  }

  fun <T> write(data: T, fileName: String) {
      val gson = Gson()
      val json = gson.toJson(data)
      fileFor(fileName).writeText(json)
  }
}
