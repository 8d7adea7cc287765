#!/usr/bin/env bash
# Run by Maven before compile: unpacks each AAR that copy-dependencies put in target/dependency, and
# its classes into target/classes (Maven puts no AAR on a class path); then Debian's aapt makes R
# (target/gen) and target/app.apk, which Robolectric reads, from the app's res/ and theirs.
set -e
cd target
res=() packages=()
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" classes
  (cd "$dir" && jar xf "../${aar##*/}")
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
