#!/bin/bash
# Unpacks AARs, patches their res for aapt1, runs aapt, and installs the generated R sources.
# Usage: aapt.sh <basedir>   (expects target/aar/main/*.aar = compile+runtime AARs, target/aar/all/*.aar = all AARs incl. test scope)
set -euo pipefail
BASE=$1; AARDIR=$BASE/target/aar/main
T=$BASE/target
X=$T/aar-unpacked
CLS=$T/classes
GEN=$T/generated-sources/aapt
REF=$T/aapt-r-reference
APP_PKG=com.bridevik.bibleversequiz
FW=/usr/share/android-framework-res/framework-res.apk
HANDWRITTEN_R_PKGS="$APP_PKG androidx.cardview"     # R classes committed in src/main/java
ASSETS=$T/assets
rm -rf "$X" "$GEN" "$REF" "$ASSETS"; mkdir -p "$X" "$CLS" "$GEN" "$REF" "$ASSETS/databases"

# The Bible databases that SQLiteAssetHelper copies from assets/databases are generated from the
# readable SQL scripts in src/main/sql: books.sql (books, verse positions, text) then each database's own.
for db in bible amharic; do
  cat "$BASE/src/main/sql/books.sql" "$BASE/src/main/sql/$db.sql" | sqlite3 "$ASSETS/databases/$db.db"
done

SDIRS=(); PKGS=()
for aar in "$AARDIR"/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  unzip -q -o "$aar" -d "$d"
  # classes.jar + libs/*.jar -> target/classes (compile & test class path)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLS"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 links against API 29 framework-res: drop -v30+ qualified dirs (here: material color-v31, values-v31)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    # aapt2-only syntax -> aapt1 syntax
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
      s#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
      $_ = "" if m#<attr name="android:lStar"\s*/>#;' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    SDIRS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric): classes only, onto the test class path
for aar in "$BASE"/target/aar/all/*.aar; do
  [ -f "$AARDIR/$(basename "$aar")" ] && continue      # already handled as a main AAR
  d=$X/test-$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/test-classes"; fi
  done
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${SDIRS[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/app.ap_"
set +x

# android:lStar (API 31) is unknown to the API 29 framework-res, so it was removed from
# core's ColorStateListItem styleable above; put it back into the generated R classes
# (androidx.core code reads R.styleable.ColorStateListItem_android_lStar).
find "$GEN" -name R.java -exec perl -0777 -pi "$BASE/build/patch-lstar.pl" {} +

# R classes that are hand-written in src/main/java: keep aapt's copy only as a reference
for p in $HANDWRITTEN_R_PKGS; do
  f=$GEN/${p//.//}/R.java
  mkdir -p "$REF/${p//.//}"
  mv "$f" "$REF/${p//.//}/R.java"     # generated, but not compiled
done

# Check: every constant in the hand-written R classes equals aapt's value
fail=0
for p in $HANDWRITTEN_R_PKGS; do
  rel=${p//.//}/R.java
  perl "$BASE/build/check-r.pl" "$BASE/src/main/java/$rel" "$REF/$rel" "$p" || fail=1
done
exit $fail
