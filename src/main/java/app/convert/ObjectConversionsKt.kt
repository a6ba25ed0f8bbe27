/*
 * Parses any value's string form as an Int, returning zero on null or failure.
 */
package app.convert

fun Any?.toIntOrZero(): Int{
    var res = 0
    try {
        if (this != null) {
            res = this.toString().toInt()
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
    return res
}
