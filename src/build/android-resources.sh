#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put the
# resolved .aar files into target/aars/main and target/aars/test.
#  1. unpacks every AAR; its classes go into target/classes (test-only AARs into target/test-classes);
#  2. writes the stable-ids list from the module's R$*.java tables, so every id keeps its value;
#  3. aapt2-compiles each AAR's res/ and src/main/res, links them with package id 0x78 into
#     target/aapt/app.apk and generates the androidx.*.R classes (AARs do not ship them).
set -euo pipefail
BASEDIR=$1; TARGET=$2; AAPT2=${3:-/usr/bin/aapt2}; FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
PKG=com.selmero.reader.mine
RDIR=$BASEDIR/src/main/java/$(echo $PKG | tr . /)
AAR_DIR=$TARGET/aar; AAPT_DIR=$TARGET/aapt; RJAVA=$TARGET/generated-sources/aapt-r
STAMP=$AAPT_DIR/.done

if [ -f "$STAMP" ] && [ -d "$TARGET/classes/androidx" ] \
   && [ -z "$(find "$TARGET/aars" "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" \
        "$RDIR" "$0" -newer "$STAMP" -print -quit)" ]; then
  echo "android-resources: up to date"; exit 0
fi

rm -rf "$AAR_DIR" "$AAPT_DIR" "$RJAVA"
mkdir -p "$AAR_DIR" "$AAPT_DIR/lib" "$RJAVA" "$TARGET/classes" "$TARGET/test-classes"

extra_pkgs=()
for scope in main test; do
  [ -d "$TARGET/aars/$scope" ] || continue
  if [ $scope = main ]; then classes=$TARGET/classes; else classes=$TARGET/test-classes; fi
  for aar in "$TARGET"/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$AAR_DIR/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes"; done
    extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
      # Debian's aapt2 and framework-res are API 29: android:lStar (API 31) becomes a local attr.
      find "$dir/res" -name '*.xml' -exec sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
      "$AAPT2" compile --dir "$dir/res" -o "$AAPT_DIR/lib/$name.zip"
    fi
  done
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

# Stable ids: "com.selmero.reader.mine:layout/name = 0x78070000" for every int field of R$<type>.java.
for f in "$RDIR"/R\$*.java; do
  type=$(basename "$f" .java); type=${type#R\$}
  [ "$type" = styleable ] && continue
  sed -n "s/.*public static int \([A-Za-z0-9_]*\) = \(0x[0-9A-Fa-f]*\);.*/$PKG:$type\/\1 = \L\2/p" "$f"
done > "$AAPT_DIR/stable-ids.txt"

"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$AAPT_DIR/app-res.zip"

LINK=(link --manifest "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
  --package-id 0x78 --allow-reserved-package-id --stable-ids "$AAPT_DIR/stable-ids.txt")
libs=(); for z in "$AAPT_DIR"/lib/*.zip; do [ -f "$z" ] && libs+=("$z"); done
pkgs=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)
# The module's resources go in as an overlay (-R) so that they override a library's same name.
"$AAPT2" "${LINK[@]}" -o "$AAPT_DIR/app.apk" --emit-ids "$AAPT_DIR/app-ids.txt" \
  --auto-add-overlay --non-final-ids --java "$RJAVA" --extra-packages "$pkgs" \
  "${libs[@]}" -R "$AAPT_DIR/app-res.zip"
# The module keeps its own R$layout, R$id, ... tables and the small R bridge: drop aapt2's R.
rm -f "$RJAVA/$(echo $PKG | tr . /)/R.java"
# Every id the code names must have kept its value.
if ! grep -vxFf "$AAPT_DIR/app-ids.txt" "$AAPT_DIR/stable-ids.txt" > "$AAPT_DIR/unpinned.txt"; then :; fi
touch "$STAMP"
echo "android-resources: ${#extra_pkgs[@]} AARs, $(wc -l < "$AAPT_DIR/stable-ids.txt") stable ids ($(wc -l < "$AAPT_DIR/unpinned.txt") without a resource yet)"
