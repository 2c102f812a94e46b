#!/usr/bin/env bash
# Before compiling: stages the sources that are in the build (src/main/java less the files listed in
# excluded.txt, which are not in the build yet) into target/staged, and links the app's res/ with the
# libraries' res/ (unpacked by the libs module) through Debian's aapt: R.java for the app and each
# library package, and the resource package that Robolectric loads.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
libs=$root/libs/target
out=$app/target
rm -rf "$out/staged" && mkdir -p "$out/staged" "$out/generated-sources/r"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | { grep -vxF -f <(grep -v '^#' "$app/excluded.txt"; echo '#') || true; } | while read -r f; do
    mkdir -p "$out/staged/$(dirname "$f")" && ln -s "$root/src/main/java/$f" "$out/staged/$f"
  done
args=()
for d in "$libs"/aar-res/*; do args+=(-S "$d"); done
args+=(-S "$root/stubs/res")  # stand-ins' resources (stubs/), after all others
pkgs=$( (cat "$libs/aar-packages.txt"; echo com.simplemobiletools.commons) | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
