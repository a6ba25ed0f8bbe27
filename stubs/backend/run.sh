# Stand-in replacement of the app's own backend for local runs and tests: builds it and starts it. Usage: [BACKEND_HTTPS=1] sh stubs/backend/run.sh [port] [bindAddress] (BACKEND_HTTPS: https)
set -e
dir=$(cd "$(dirname "$0")" && pwd)
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar}
zxing=${ZXING_JAR:-$HOME/.m2/repository/com/google/zxing/core/3.5.3/core-3.5.3.jar}
out=${TMPDIR:-/tmp}/backend-stub-classes
rm -rf "$out" && mkdir -p "$out/backend"
javac -nowarn -cp "$gson:$zxing" -d "$out" $(find "$dir" -name '*.java') 2>&1 | grep -v InlineMe || true
cp "$dir/backend/data.json" "$out/backend/"
exec java -cp "$gson:$zxing:$out" backend.BackendServer "$@"
