/*
 * Renders a list of Standards_class items, one standards_list row per item showing that item's
 * title. getView reuses a recycled row when the list offers one and inflates a fresh layout only
 * otherwise, then writes the title of data.get(position) into the row's text view.
 */
package com.vallevan.thirukkuralyouth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
class Custom_Standards extends ArrayAdapter<Standards_class> {
    LayoutInflater inflater;
    Context c;
    ArrayList<Standards_class> data;

    public Custom_Standards(Context context, int resource, ArrayList<Standards_class> data) {
        super(context, resource, data);
        c = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse, so the layout is inflated;
        // inflating with a null parent is what the InflateParams lint suppression on the class
        // covers.
        if (convertView == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.standards_list, null);
        }

        ViewHolder v = new ViewHolder();
        v.name = convertView.findViewById(R.id.standards_list_text);
        v.imageView = convertView.findViewById(R.id.standards_list_img);

        final Standards_class m = data.get(position);
        v.name.setText(m.title);



        return convertView;
    }

    public class ViewHolder {
        TextView name, sub;
        ImageView imageView;
        LinearLayout title_linear, sub_title_linear;
    }
}
