package co.gov.lantera.views.items;

import android.view.View;

import co.gov.lantera.R;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.x;

public class SuggestionModel extends SuggestionModelBase implements p<SuggestionModelBase.SuggestionHolder> {
    private x<SuggestionModel, SuggestionModelBase.SuggestionHolder> onBoundListener;
    private a0<SuggestionModel, SuggestionModelBase.SuggestionHolder> onUnboundListener;

    @Override
    public void e(SuggestionModelBase.SuggestionHolder object) {
        super.e(object);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuggestionModel)) return false;
        if (!super.equals(o)) return false;
        SuggestionModel that = (SuggestionModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        if (text != null ? !text.equals(that.text) : that.text != null) { return false; }
        if ((onClickListener == null) != (that.onClickListener == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuggestionModel_{"
                + "text=" + text
                + ", onClickListener=" + onClickListener
                + "}"
                + super.toString();
    }

    @Override
    protected SuggestionModelBase.SuggestionHolder j() {
        return new SuggestionHolder();
    }

    @Override
    public m a(long id) {
        setId(id);
        return this;
    }

    @Override
    public void a(i boundHelper) {
        super.a(boundHelper);
        b(boundHelper);
    }

    @Override
    public void a(o controller, SuggestionModelBase.SuggestionHolder holder, int attr) {
        a("The model was changed between being added to the controller and being bound.", attr);
        if (onClickListener instanceof h0) {
            ((h0) onClickListener).a(controller, holder);
        }
    }

    @Override
    public void a(SuggestionModelBase.SuggestionHolder holder, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    public SuggestionModel setText(String text) {
        // Calls h() before the field changes, as every setter here does.
        this.h();
        this.text = text;
        return this;
    }

    public SuggestionModel setOnClickListener(View.OnClickListener onClickListener) {
        this.h();
        this.onClickListener = onClickListener;
        return this;
    }

    public SuggestionModel setId(long id) {
        super.a(id);
        return this;
    }

    @Override
    protected int a() {
        return R.layout.suggestion;
    }
}
