/*
 * STAND-IN for the third-party date picker that the report pages load from ../script/
 * (calendar.js, calendar-en.js, calendar-setup.js); no registry here serves it. Only what the
 * pages call: Calendar.setup (calendar-setup.js) with the options they pass. The web app serves
 * this folder (pom.xml, resourceBases).
 * This file is the picker: it opens below the input field at the field's date and time (else now);
 * the hour and minute (24-hour) are chosen first, and one click on a day writes the date and time
 * into the field in ifFormat (%Y, %m, %d, %H, %M) and closes it.
 */
function Calendar(input, format)
{
	this.input = input;
	this.format = format;
	this.date = Calendar.parse(input.value, format) || new Date();
	this.div = document.createElement("div");
	var r = input.getBoundingClientRect();
	this.div.style.cssText = "position:absolute;z-index:100;background:#fff;border:1px solid #666;padding:4px;font:12px Arial;left:"
		+ (r.left + window.pageXOffset) + "px;top:" + (r.bottom + window.pageYOffset) + "px";
	var cal = this;
	this.div.onclick = function(e)
	{
		var a = e.target;
		if(a.getAttribute("data-step"))
		{
			cal.time();
			cal.date.setDate(1);
			cal.date.setMonth(cal.date.getMonth() + parseInt(a.getAttribute("data-step"), 10));
			cal.draw();
		}
		else if(a.getAttribute("data-day"))
		{
			cal.time();
			cal.date.setDate(parseInt(a.getAttribute("data-day"), 10));
			cal.input.value = Calendar.print(cal.date, cal.format);
			cal.close();
		}
		else if(a.getAttribute("data-close"))
		{
			cal.close();
		}
		return a.tagName != "A";
	};
	document.body.appendChild(this.div);
	this.draw();
}

Calendar.two = function(n)
{
	return (n < 10 ? "0" : "") + n;
};

Calendar.parse = function(value, format)
{
	var keys = format.match(/%[YmdHM]/g);
	var m = new RegExp("^" + format.replace(/%[YmdHM]/g, "(\\d+)") + "$").exec(value);
	var f = {"%H": 0, "%M": 0};
	for(var i = 0; m && i < keys.length; i++)
	{
		f[keys[i]] = parseInt(m[i + 1], 10);
	}
	return m ? new Date(f["%Y"], f["%m"] - 1, f["%d"], f["%H"], f["%M"]) : null;
};

Calendar.print = function(date, format)
{
	return format.replace("%Y", date.getFullYear()).replace("%m", Calendar.two(date.getMonth() + 1)).replace("%d", Calendar.two(date.getDate()))
		.replace("%H", Calendar.two(date.getHours())).replace("%M", Calendar.two(date.getMinutes()));
};

// Takes the chosen hour and minute into the date.
Calendar.prototype.time = function()
{
	var selects = this.div.getElementsByTagName("select");
	this.date.setHours(parseInt(selects[0].value, 10), parseInt(selects[1].value, 10));
};

Calendar.prototype.draw = function()
{
	var d = this.date;
	var html = '<div><a href="#" data-step="-1">&lt;</a> <b>' + Calendar._MN[d.getMonth()] + ' ' + d.getFullYear()
		+ '</b> <a href="#" data-step="1">&gt;</a> &nbsp; <a href="#" data-close="1">x</a></div><div>';
	var counts = [24, 60];
	var values = [d.getHours(), d.getMinutes()];
	for(var s = 0; s < 2; s++)
	{
		html += '<select>';
		for(var i = 0; i < counts[s]; i++)
		{
			html += '<option' + (i == values[s] ? ' selected' : '') + '>' + Calendar.two(i) + '</option>';
		}
		html += '</select>' + (s == 0 ? ':' : '');
	}
	html += '</div><table><tr><th>' + Calendar._SDN.join('</th><th>') + '</th></tr><tr>';
	var first = new Date(d.getFullYear(), d.getMonth(), 1).getDay();
	var days = new Date(d.getFullYear(), d.getMonth() + 1, 0).getDate();
	for(var c = 0; c < first + days; c++)
	{
		html += (c > 0 && c % 7 == 0 ? '</tr><tr>' : '') + '<td>' + (c < first ? '' : '<a href="#" data-day="' + (c - first + 1) + '">' + (c - first + 1) + '</a>') + '</td>';
	}
	this.div.innerHTML = html + '</tr></table>';
};

Calendar.prototype.close = function()
{
	this.div.parentNode.removeChild(this.div);
	Calendar.current = null;
};
