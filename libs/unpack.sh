#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar goes into target/classes
# (the jar of this module), its res/ into target/aar-res/<name>, and its package into target/aar-packages.txt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res aar-tmp && mkdir -p classes aar-res aar-tmp
: > aar-packages.txt
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "aar-tmp/$name"
  if [ -f "aar-tmp/$name/classes.jar" ]; then unzip -q -o "aar-tmp/$name/classes.jar" -d classes -x 'META-INF/*'; fi
  for jar in "aar-tmp/$name"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d classes -x 'META-INF/*'; done
  if [ -d "aar-tmp/$name/res" ] && [ -n "$(ls -A "aar-tmp/$name/res")" ]; then
    mv "aar-tmp/$name/res" "aar-res/$name"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-tmp/$name/AndroidManifest.xml" | head -1 >> aar-packages.txt
  fi
done
rm -rf aar-tmp
