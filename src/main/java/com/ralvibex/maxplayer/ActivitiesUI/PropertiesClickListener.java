/*
 * Builds and shows a "Properties" dialog for the video the player is showing. It reads the name,
 * parent folder, size and last-modified time from the file at activity.videoPath, and the
 * resolution and length from the activity. These are laid out as two headed text blocks, File and
 * Media, in a vertical layout. The dialog is not cancelable, so its Ok button, handled by
 * PropertiesCancelListener, is the way to close it.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

class PropertiesClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final Context context;

    PropertiesClickListener(VideoPlayerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String path = activity.videoPath;
        // videoPath must be non-null, because new File(null) throws a NullPointerException.
        File videoFile = new File(path);
        String fileName = videoFile.getName();
        String fileLocation = videoFile.getParent();
        // Bytes are converted to megabytes: 5,242,880 / 1024 / 1024 = 5.0 MB. A file that does not
        // exist reports length 0, which shows as 0.0 MB.
        double fileSizeMB = videoFile.length() / 1024.0 / 1024.0;
        double fileSizeGB =
                fileSizeMB / 1024.0 / 1024.0 / 1024.0 / 1024.0 / 1024.0 / 1024.0;
        // Rounds to two decimals: 12.3456 × 100 = 1234.56, which rounds to 1235 and gives 12.35
        // MB.
        String fileSize = (Math.round(fileSizeMB * 100.0)) / 100.0 + " MB";
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // videoWidth and videoHeight are filled in by VideoPreparedListener when the video is
        // prepared, for example "1920*1080".
        String resolution = activity.videoWidth + "*" + activity.videoHeight;
        // getDuration() is in milliseconds, and formatTime turns it into the text shown on the
        // Length line.
        String videoLength = VideoPlayerActivity.formatTime(activity.videoView.getDuration(), true);

        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        builder.setTitle("Properties");
        LinearLayout propertiesLayout = new LinearLayout(context);
        propertiesLayout.setOrientation(LinearLayout.VERTICAL);
        TextView fileInfo = new TextView(activity.getApplicationContext());
        fileInfo.setText("  File");
        fileInfo.setTextSize(20);
        fileInfo.setTextColor(Color.parseColor("#111111"));
        propertiesLayout.addView(fileInfo);
        TextView fileInfoDetails = new TextView(activity.getApplicationContext());
        fileInfoDetails.setText(
                "\t\tFile\t\t\t\t\t" + fileName + "\n" +
                        "\t\tLocation\t\t\t" + fileLocation + "\n" +
                        "\t\tSize\t\t\t\t\t" + fileSize + "\n" +
                        "\t\tDate\t\t\t\t\t" + sdf.format(videoFile.lastModified()));
        fileInfoDetails.setTextSize(15);
        fileInfoDetails.setTextColor(Color.parseColor("#111111"));
        propertiesLayout.addView(fileInfoDetails);
        TextView fileMediaInfo = new TextView(activity.getApplicationContext());
        fileMediaInfo.setText("  Media");
        fileMediaInfo.setTextSize(20);
        fileMediaInfo.setTextColor(Color.parseColor("#111111"));
        propertiesLayout.addView(fileMediaInfo);
        TextView resolutionLength = new TextView(activity.getApplicationContext());
        resolutionLength.setText(
                "\t\tResolution\t\t" + resolution + "\n" +
                        "\t\tLength\t\t\t\t" +videoLength);
        resolutionLength.setTextSize(15);
        resolutionLength.setTextColor(Color.parseColor("#111111"));
        propertiesLayout.addView(resolutionLength);

        // With setCancelable(false), the back key does not close the dialog, so the negative "Ok"
        // button is the way out.
        builder.setView(propertiesLayout).setCancelable(false).setNegativeButton("Ok",
                new PropertiesCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
