set -e
t=target; A2=/usr/lib/android-sdk/build-tools/debian/aapt2
rm -rf $t/aar $t/generated-sources/r $t/flat; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/flat
libs=(); pkgs=()
for a in $t/aars/*.aar; do
  n=$(basename $a .aar); mkdir -p $t/aar/$n; unzip -q -o $a -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $t/classes
  [ -d $t/aar/$n/assets ] && libs+=(-A $t/aar/$n/assets)
  if [ -d $t/aar/$n/res ]; then $A2 compile --dir $t/aar/$n/res -o $t/flat/$n.zip; libs+=(-R $t/flat/$n.zip); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1))
done
$A2 compile --dir src/main/res -o $t/flat/app.zip
$A2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${libs[@]}" $t/flat/app.zip --java $t/generated-sources/r --extra-packages $(IFS=:; echo "${pkgs[*]}"):cydemex.com.communications:app.form:common.core.res:app.common.form -o $t/resources.ap_ --non-final-ids
